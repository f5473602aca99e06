/*
 * Makes sure a package component ends up enabled without overriding a default state that already
 * resolves to enabled. An explicit enabled setting is left alone and an explicit disabled setting
 * is switched to enabled. A default setting is checked against the component's manifest state,
 * found through getPackageInfo.
 */
package app.compat;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class ComponentEnabler {
    public static void enableComponentIfNeeded(PackageManager packageManager, ComponentName componentName) {
        int componentEnabledSetting = packageManager.getComponentEnabledSetting(componentName);
        // 1 is PackageManager.COMPONENT_ENABLED_STATE_ENABLED, so nothing changes for an
        // explicitly enabled component.
        if (componentEnabledSetting != 1) {
            // 2 is COMPONENT_ENABLED_STATE_DISABLED; that case skips the lookup and goes straight
            // to enabling.
            if (componentEnabledSetting != 2) {
                String packageName = componentName.getPackageName();
                String className = componentName.getClassName();
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 516);
                    // Searches activities, services and providers in that order; a null array is
                    // skipped.
                    ComponentInfo[][] componentInfoArr = {packageInfo.activities, packageInfo.services, packageInfo.providers};
                    int i = 0;
                    while (true) {
                        ComponentInfo componentInfo = null;
                        if (i < 3) {
                            ComponentInfo[] componentInfoArr2 = componentInfoArr[i];
                            if (componentInfoArr2 != null) {
                                int length = componentInfoArr2.length;
                                int i2 = 0;
                                while (true) {
                                    if (i2 >= length) {
                                        break;
                                    }
                                    ComponentInfo componentInfo2 = componentInfoArr2[i2];
                                    if (componentInfo2.name.equals(className)) {
                                        componentInfo = componentInfo2;
                                        break;
                                    }
                                    i2++;
                                }
                            }
                            if (componentInfo == null) {
                                i++;
                            } else if (componentInfo.isEnabled()) {
                                return;
                            } else {
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                }
            }
            // Reached when the component is explicitly disabled, missing from all three arrays,
            // disabled in the manifest, or its package is not found.
            packageManager.setComponentEnabledSetting(componentName, 1, 1);
        }
    }
}
