package i6;

import java.util.concurrent.Executor;

// Runs each task on the calling thread (the topics call's callback executor).
public final class i_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
