/*
 * Stand-in for XXPermissions (not served): the answer to a permission request.
 * b: the permissions granted, and whether that is all that were asked for.
 * a: the permissions denied, and whether the user chose never to be asked again.
 */
package d.c.a;

import java.util.List;

public interface d_2 {
    void b(List<String> permissions, boolean all);

    void a(List<String> permissions, boolean never);
}
