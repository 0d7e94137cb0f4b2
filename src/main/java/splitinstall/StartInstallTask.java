/*
 * Remote task that sends a start-install call to the split install service. execute merges module
 * names and languages into one entry list, calls the service with the package name and tracker
 * options, and reports through completionSource.
 */
package splitinstall;

import android.os.RemoteException;

import internal.RemoteTask;
import internal.SplitInstallServiceInterface;
import internal.StageTracker;
import tasks.ResultSource;

import java.util.Collection;
import java.util.List;

final class StartInstallTask extends RemoteTask {
    final Collection languages;
    final Collection moduleNames;
    final SplitInstallService service;
    final StageTracker taskBuilder;
    final ResultSource completionSource;

    StartInstallTask(SplitInstallService service, ResultSource source, Collection moduleNames, Collection languages, StageTracker stageTracker, ResultSource completionSource) {
        super(source);
        this.service = service;
        this.moduleNames = moduleNames;
        this.languages = languages;
        this.taskBuilder = stageTracker;
        this.completionSource = completionSource;
    }

    @Override
    protected final void execute() {
        // Module entries come first, with language entries appended after them in the same list.
        List entries = SplitInstallService.toModuleList(this.moduleNames);
        entries.addAll(SplitInstallService.toLanguageList(this.languages));
        try {
            // Stage 2 is marked before buildOptions reads the tracker. StartInstallCallback then
            // receives completionSource to finish the result.
            this.taskBuilder.markStage(2);
            ((SplitInstallServiceInterface) this.service.connection.getService()).startInstall(SplitInstallService.packageNameOf(this.service), entries, SplitInstallService.buildOptions(this.taskBuilder), new StartInstallCallback(this.service, this.completionSource));
        } catch (RemoteException e) {
            // A RemoteException is logged with the requested modules and languages, and
            // completionSource fails with it wrapped in a RuntimeException.
            SplitInstallService.logger().error(e, "startInstall(%s,%s)", this.moduleNames, this.languages);
            this.completionSource.fail(new RuntimeException(e));
        }
    }
}
