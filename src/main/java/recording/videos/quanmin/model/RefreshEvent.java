package recording.videos.quanmin.model;

public class RefreshEvent {
}
