/*
 * Keeps a bounded log of incident entries in a JSON-lines file under the app's files directory.
 * append reads every stored entry, adds the new one, sorts by the primary then secondary key,
 * keeps the last 256 and rewrites the whole file. readAll maps each non-blank line through
 * SwitchLambda and drops lines that map to null. append and readAll lock the instance, so appends
 * through one store do not interleave.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.io.TextStreamsKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;

/**
 * Stores connection incident records as JSON lines in the app's files directory, keeping at most
 * {@link #maxEntries} entries after sorting.
 */
public final class ConnectionIncidentStore {

    public final File file;
    public final int maxEntries;
    public final Gson gson;

    public ConnectionIncidentStore(Context context) {
        context.getClass();
        // The diagnostics folder is only created when writeAll runs.
        this.file = new File(context.getFilesDir(), "diagnostics/connection_incidents.jsonl");
        this.maxEntries = 256;
        this.gson = new Gson();
    }

    /**
     * With 256 stored entries the new one makes 257; after sorting, takeLast drops the first,
     * which may be the new entry itself.
     */
    public final synchronized void append(TimestampedRecord entry) throws FileNotFoundException {
        writeAll(
                CollectionsKt.takeLast(
                        CollectionsKt.sortedWith(
                                CollectionsKt.plus(readAll(), entry),
                                ComparisonsKt.compareBy(
                                        PrimarySortKey.INSTANCE,
                                        SecondarySortKey.INSTANCE)),
                        maxEntries));
    }

    public final synchronized List readAll() throws FileNotFoundException {
        // A missing file, or a directory at that path, reads as an empty list.
        if (!this.file.isFile()) {
            return CollectionsKt.emptyList();
        }
        File storeFile = this.file;
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(storeFile), Charsets.UTF_8), 8192);
        List list;
        try {
            // The lazy sequence is fully collected inside the try, while the reader is still open.
            list = SequencesKt.toList(SequencesKt.mapNotNull(
                            SequencesKt.filter(TextStreamsKt.lineSequence(bufferedReader), NonBlankLineFilter.INSTANCE),
                            new SwitchLambda(11, this)));
        } catch (Throwable throwable) {
            // On failure the reader is closed with the original throwable, which is then rethrown.
            try {
                throw throwable;
            } finally {
                CloseableKt.closeFinally(bufferedReader, throwable);
            }
        }
        CloseableKt.closeFinally(bufferedReader, null);
        return list;
    }

    public final void writeAll(List entries) {
        File storeFile = this.file;
        File parentDir = storeFile.getAbsoluteFile().getParentFile();
        if (parentDir != null) {
            // If the folder cannot be created the error is logged and nothing is written, so the
            // appended entry is lost.
            if (!parentDir.exists() && !parentDir.mkdirs()) {
                ErrorReporter.logError(TextJoiner.join("无法创建连接诊断目录: ", parentDir.getAbsolutePath()));
                return;
            }
            // Write to a temporary file first, then move it over the store file.
            File tempFile = new File(parentDir, PathNames.withSuffix(storeFile.getName(), ".tmp"));
            FilesKt.writeText(tempFile, CollectionsKt.p(entries, "\n", null, "\n", new DispatchingFunctionRef(2, this.gson), 26), Charsets.UTF_8);
            // When the rename fails, FilesKt.d is called with both files and the temporary file is
            // then deleted; a failed delete is only logged.
            if (!tempFile.renameTo(storeFile)) {
                FilesKt.d(tempFile, storeFile);
                if (!tempFile.delete()) {
                    ErrorReporter.logError(TextJoiner.join("无法删除连接诊断临时文件: ", tempFile.getAbsolutePath()));
                }
            }
            return;
        }
        // Reached only when the absolute path has no parent.
        ValueDispatcher.throwIllegalState("Required value was null.");
    }

}
