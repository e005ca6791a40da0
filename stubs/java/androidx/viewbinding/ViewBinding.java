// Stand-in for AndroidX ViewBinding's interface, implemented by every generated binding.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
