/*
 * Value object for one install session's state: id, status, error code, bytes downloaded and
 * total, module names, languages, resolution intent and split file intents. equals and hashCode
 * both cover all nine fields and accept null lists and intents. toString prints every field under
 * fixed labels.
 */
package splitinstall;

import android.app.PendingIntent;

import java.util.List;

final class SplitInstallSessionStateImpl extends SplitInstallSessionState {
    private final long bytesDownloaded;
    private final int errorCode;
    private final List languages;
    private final List moduleNames;
    private final PendingIntent resolutionIntent;
    private final int sessionId;
    private final List splitFileIntents;
    private final int status;
    private final long totalBytesToDownload;

    /**
     * Lists and the intent are stored as given, without copying, so later changes to a caller-held
     * list show through here.
     */
    SplitInstallSessionStateImpl(int sessionId, int status, int errorCode, long bytesDownloaded, long totalBytesToDownload, List moduleNames, List languages, PendingIntent resolutionIntent, List splitFileIntents) {
        this.sessionId = sessionId;
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.moduleNames = moduleNames;
        this.languages = languages;
        this.resolutionIntent = resolutionIntent;
        this.splitFileIntents = splitFileIntents;
    }

    @Override
    public final long getBytesDownloaded() {
        return this.bytesDownloaded;
    }

    @Override
    public final int getErrorCode() {
        return this.errorCode;
    }

    /**
     * Any SplitInstallSessionState can compare equal, because the other side is read through its
     * getters. The five primitive fields are compared first. For each nullable field, two nulls
     * match; otherwise List.equals or PendingIntent.equals decides.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SplitInstallSessionState) {
            SplitInstallSessionState other = (SplitInstallSessionState) obj;
            if (this.sessionId == other.getSessionId() && this.status == other.getStatus() && this.errorCode == other.getErrorCode() && this.bytesDownloaded == other.getBytesDownloaded() && this.totalBytesToDownload == other.getTotalBytesToDownload()) {
                List modules = this.moduleNames;
                if (modules == null ? other.getModuleNames() == null : modules.equals(other.getModuleNames())) {
                    List langs = this.languages;
                    if (langs == null ? other.getLanguages() == null : langs.equals(other.getLanguages())) {
                        PendingIntent intent = this.resolutionIntent;
                        if (intent == null ? other.getResolutionIntent() == null : intent.equals(other.getResolutionIntent())) {
                            List intents = this.splitFileIntents;
                            if (intents == null ? other.getSplitFileIntents() == null : intents.equals(other.getSplitFileIntents())) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final PendingIntent getResolutionIntent() {
        return this.resolutionIntent;
    }

    @Override
    public final int getSessionId() {
        return this.sessionId;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed into the running value, which is then multiplied by 1000003 in
        // wrapping int arithmetic, starting from 1000003 itself. Example: sessionId 1 gives 1 ^
        // 1000003 = 1000002 before the first multiply.
        int h1 = (((((this.sessionId ^ 1000003) * 1000003) ^ this.status) * 1000003) ^ this.errorCode) * 1000003;
        long downloaded = this.bytesDownloaded;
        long total = this.totalBytesToDownload;
        List modules = this.moduleNames;
        int intentsHash = 0;
        // Longs fold to int as high 32 bits XOR low 32 bits, like Long.hashCode, so
        // bytesDownloaded 5 contributes 5. Null lists and intents contribute 0, consistent with
        // equals treating two nulls as equal.
        int h2 = ((((((((h1 ^ ((int) (downloaded ^ (downloaded >>> 32)))) * 1000003) ^ ((int) (total ^ (total >>> 32)))) * 1000003) ^ (modules == null ? 0 : modules.hashCode())) * 1000003) ^ (this.languages == null ? 0 : this.languages.hashCode())) * 1000003);
        PendingIntent intent = this.resolutionIntent;
        int h3 = (h2 ^ (intent == null ? 0 : intent.hashCode())) * 1000003;
        List intents = this.splitFileIntents;
        if (intents != null) {
            intentsHash = intents.hashCode();
        }
        return h3 ^ intentsHash;
    }

    @Override
    public final int getStatus() {
        return this.status;
    }

    @Override
    public final long getTotalBytesToDownload() {
        return this.totalBytesToDownload;
    }

    /**
     * Package-private getters that equals reads on the other object; each returns the stored list,
     * which may be null.
     */
    @Override
    final List getLanguages() {
        return this.languages;
    }

    @Override
    final List getModuleNames() {
        return this.moduleNames;
    }

    @Override
    final List getSplitFileIntents() {
        return this.splitFileIntents;
    }

    @Override
    public final String toString() {
        int id = this.sessionId;
        int state = this.status;
        int error = this.errorCode;
        long downloaded = this.bytesDownloaded;
        long total = this.totalBytesToDownload;
        String modules = String.valueOf(this.moduleNames);
        String langs = String.valueOf(this.languages);
        String intent = String.valueOf(this.resolutionIntent);
        String intents = String.valueOf(this.splitFileIntents);
        // 209 covers the 178 characters of fixed labels plus room for the five numbers, and the
        // string fields are added by their lengths. StringBuilder grows if the numbers run longer.
        StringBuilder sb = new StringBuilder(modules.length() + 209 + langs.length() + intent.length() + intents.length());
        sb.append("SplitInstallSessionState{sessionId=");
        sb.append(id);
        sb.append(", status=");
        sb.append(state);
        sb.append(", errorCode=");
        sb.append(error);
        sb.append(", bytesDownloaded=");
        sb.append(downloaded);
        sb.append(", totalBytesToDownload=");
        sb.append(total);
        sb.append(", moduleNamesNullable=");
        sb.append(modules);
        sb.append(", languagesNullable=");
        sb.append(langs);
        sb.append(", resolutionIntent=");
        sb.append(intent);
        sb.append(", splitFileIntents=");
        sb.append(intents);
        sb.append("}");
        return sb.toString();
    }
}
