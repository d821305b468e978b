/*
 * Stand-in for the device's root shell (the su binary the app reaches through a root-shell library):
 * runs the commands in one sh process as the current user, which has only this user's rights, and
 * reports the exit code and the output. Root is granted when the shell's uid is 0.
 */
package rootshell;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public final class RootShell {
    private RootShell() {
    }

    /** Exit code and output of one run. */
    public static final class Result {
        public final int code;
        public final List<String> out;
        public final List<String> err;

        Result(int code, List<String> out, List<String> err) {
            this.code = code;
            this.out = out;
            this.err = err;
        }

        public boolean isSuccess() {
            return code == 0;
        }
    }

    /** Runs [commands] one after the other in a single shell; the code is the last command's. */
    public static Result exec(String... commands) throws IOException, InterruptedException {
        Process process = new ProcessBuilder("sh", "-c", String.join("\n", commands)).start();
        process.getOutputStream().close();
        String out = read(process.getInputStream());
        String err = read(process.getErrorStream());
        int code = process.waitFor();
        return new Result(code, lines(out), lines(err));
    }

    /** True when the shell runs as uid 0. */
    public static boolean isRoot() {
        try {
            Result result = exec("id -u");
            return result.isSuccess() && !result.out.isEmpty() && result.out.get(0).trim().equals("0");
        } catch (IOException | InterruptedException e) {
            return false;
        }
    }

    private static String read(InputStream stream) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        stream.transferTo(buffer);
        return buffer.toString(StandardCharsets.UTF_8);
    }

    private static List<String> lines(String text) {
        return text.isEmpty() ? List.of() : Arrays.asList(text.split("\n"));
    }
}
