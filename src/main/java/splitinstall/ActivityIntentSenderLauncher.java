/*
 * Adapts an Activity to IntentSenderStarter so that SplitInstallManagerImpl's confirmation flow
 * can launch a resolution IntentSender through it. Because it uses startIntentSenderForResult, the
 * request code comes back to that Activity's onActivityResult.
 */
package splitinstall;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import intents.IntentSenderStarter;

final class ActivityIntentSenderLauncher implements IntentSenderStarter {

    ActivityIntentSenderLauncher(SplitInstallManagerImpl splitInstallManagerImpl, Activity activity) {
        this.activity = activity;
    }

    final Activity activity;

    @Override
    public final void startIntentSender(IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        this.activity.startIntentSenderForResult(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
    }
}
