// Stand-in for the privacy-sandbox ads library's direct executor, under its obfuscated name.
package i6;

import java.util.concurrent.Executor;

public final class i_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
