/*
 * Runs a counter screen on the JVM. Command-line numbers become Add intents, and the view model's
 * handle turns each one into either a new Count state or a Message effect; observers print both.
 * The class is both the lifecycle owner and the task executor that LiveData uses. Setup order
 * therefore matters: install the executor, reach RESUMED, and register observers before any intent
 * is sent.
 */
package ltd.dolink.arch.livedata;

import androidx.annotation.NonNull;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import ltd.dolink.arch.Effect;
import ltd.dolink.arch.Intent;
import ltd.dolink.arch.State;

public class CounterExample extends TaskExecutor implements LifecycleOwner {

    record Count(int value) implements State {
    }

    record Message(String text) implements Effect {
    }

    record Add(int number) implements Intent {
    }

    static class CounterViewModel extends LiveViewModel<Count, Message, Add> {

        @NonNull
        @Override
        protected LiveViewState<Count> initializeViewState() {
            return new LiveViewState<>(new Count(0));
        }

        void handle(Add intent) {
            // Zero would leave the count unchanged, so it yields a one-off message instead of a
            // state.
            if (intent.number() == 0) {
                runEffect(new Message("0 adds nothing"));
            } else {
                // Adds to the count currently held; for example, Count(3) with Add(2) becomes
                // Count(5).
                setState(new Count(state().getValue().value() + intent.number()));
            }
        }
    }

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public void executeOnDiskIO(@NonNull Runnable runnable) {
        // Runs work inline, so queued tasks finish before the call returns.
        runnable.run();
    }

    @Override
    public void postToMainThread(@NonNull Runnable runnable) {
        runnable.run();
    }

    @Override
    public boolean isMainThread() {
        // Answering true lets LiveData's main-thread check pass on this plain JVM thread.
        return true;
    }

    public static void main(String[] args) {
        // No Android host: this thread stands in for the main thread, and a LifecycleRegistry at
        // RESUMED for the screen's lifecycle.
        CounterExample screen = new CounterExample();
        // Must come before any LiveData call, because those calls check the thread through
        // ArchTaskExecutor.
        ArchTaskExecutor.getInstance().setDelegate(screen);
        screen.lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        CounterViewModel model = new CounterViewModel();
        LiveViewIntent<Add> intent = new LiveViewIntent<>();
        intent.observe(screen, model::handle);
        // Prints Count: 0 at once, from the initial state.
        model.viewState().observe(screen, count -> System.out.println("Count: " + count.value()));
        model.viewEffect().observe(screen, message -> System.out.println(message.text()));
        for (String arg : args) {
            // For example, args 2 0 print Count: 2 and then 0 adds nothing; a non-numeric argument
            // makes parseInt throw and ends the loop.
            intent.notify(new Add(Integer.parseInt(arg)));
        }
    }
}
