/*
 * Has no fields; only its type tells one of these objects apart from others.
 */
package recording.videos.quanmin.model;

public class ClockAddEvent {
}
