/*
 * Stand-in for XXPermissions (not served). d: is every given permission granted
 * (MANAGE_EXTERNAL_STORAGE through Environment.isExternalStorageManager). l(activity).g(perms).h(cb):
 * ask for the permissions (the all-files screen for MANAGE_EXTERNAL_STORAGE, the system dialog for
 * the others) and answer cb once the user is back. j: open the app's permission settings for
 * request code 1025.
 */
package d.c.a;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class j {
    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private j(FragmentActivity activity) {
        this.activity = activity;
    }

    public static j l(Activity activity) {
        return new j((FragmentActivity) activity);
    }

    public j g(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void h(d_2 callback) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(new RequestFragment(permissions, callback), null).commitNow();
    }

    public static boolean d(Context context, String... permissions) {
        for (String permission : permissions) {
            boolean granted = Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= 30
                    ? Environment.isExternalStorageManager()
                    : ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted) return false;
        }
        return true;
    }

    public static void j(Activity activity, List<String> permissions) {
        String action = permissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                ? Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION : Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
        activity.startActivityForResult(new Intent(action, Uri.parse("package:" + activity.getPackageName())), 1025);
    }

    /** Asks on the activity's behalf and answers the callback when the user comes back. */
    public static class RequestFragment extends Fragment {
        private final List<String> permissions;
        private final d_2 callback;
        private boolean asked;
        private final ActivityResultLauncher<Intent> settings =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> answer());
        private final ActivityResultLauncher<String[]> dialog =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> answer());

        public RequestFragment() {
            this(new ArrayList<>(), null);
        }

        RequestFragment(List<String> permissions, d_2 callback) {
            this.permissions = permissions;
            this.callback = callback;
        }

        @Override
        public void onStart() {
            super.onStart();
            if (callback == null || asked) return;
            asked = true;
            if (d(requireContext(), permissions.toArray(new String[0]))) {
                answer();
            } else if (permissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= 30
                    && !Environment.isExternalStorageManager()) {
                settings.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + requireContext().getPackageName())));
            } else {
                dialog.launch(permissions.toArray(new String[0]));
            }
        }

        private void answer() {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                (d(requireContext(), permission) ? granted : denied).add(permission);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // This stub always passes false for never. XXPermissions instead reports true when a
            // denied permission can no longer be requested.
            if (!denied.isEmpty()) callback.a(denied, false);
            if (!granted.isEmpty()) callback.b(granted, denied.isEmpty());
        }
    }
}
