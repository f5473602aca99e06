/*
 * Click listener that dispatches on kind. Kind 0 opens this app's store page from a version info
 * fragment, and any other value runs the verification fragment's log-out handler.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.norvevik.g.utils.GlobalEnvSetting;

import ru.renbenia.configurator.ui.auth.view.UserVerificationFragment;

public final class StoreLinkClickListener implements View.OnClickListener {
  public final int kind;

  public final Fragment target;

  public StoreLinkClickListener(Fragment target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View it) {
    Fragment fragment = this.target;
    switch(kind) {
      default: 
        UserVerificationFragment.onLogOutButtonClick(((UserVerificationFragment) fragment), it);
      return;
      case 0: 
            String uriStr;
            if (GlobalEnvSetting.isHms()) {
                uriStr = "appmarket://details?id=";
            } else {
                uriStr = "market://details?id=";
            }
            uriStr = uriStr + ((VersionInfoFragment) fragment).requireContext().getApplicationContext().getPackageName();
            ((VersionInfoFragment) fragment).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uriStr)));
      return;
    }
  }
}
