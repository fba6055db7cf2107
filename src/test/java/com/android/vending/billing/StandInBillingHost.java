/*
 * Makes the billing bind intent, with its package set, both resolve through the package manager
 * and bind to a live StandInBillingService. It returns that same service instance. The resolve
 * entry and the bind entry are registered with two separate shadows, the package manager's and the
 * application's.
 */
package com.android.vending.billing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import org.robolectric.Robolectric;

/** The host's part: makes the Play Store billing intent resolve to and bind the stand-in. */
public final class StandInBillingHost {

    public static StandInBillingService install(Application app) {
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND")
                .setPackage("com.android.vending");
        StandInBillingService service = Robolectric.setupService(StandInBillingService.class);
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = StandInBillingService.class.getName();
        // Without this entry a package-manager lookup for the intent finds no service, even though
        // binding would still connect.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name), service.onBind(intent));
        return service;
    }
}
