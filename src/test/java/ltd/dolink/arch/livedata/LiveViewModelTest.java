/*
 * Checks under Robolectric how LiveViewModel delivers its channels to a RESUMED owner. State
 * arrives in order, skips equal repeats and is handed to new observers. Effects and intents reach
 * only the observers registered before they are sent. Clearing the ViewModelStore closes the
 * closeables passed to the constructor. Every observer appends to the shared seen list, so each
 * test asserts the whole delivery order in one comparison.
 */
package ltd.dolink.arch.livedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.ViewModelInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import ltd.dolink.arch.Effect;
import ltd.dolink.arch.Intent;
import ltd.dolink.arch.State;

@RunWith(RobolectricTestRunner.class)
public class LiveViewModelTest {

    record Num(int value) implements State, Effect, Intent {
    }

    static class Model extends LiveViewModel<Num, Num, Num> {
        Model(Closeable... closeables) {
            super(closeables);
        }
    }

    private LifecycleRegistry lifecycle;
    /**
     * The owner reads the field on each call, which lets resume() build the registry after the
     * owner exists.
     */
    private final LifecycleOwner screen = () -> lifecycle;
    private final List<Num> seen = new ArrayList<>();

    @Before
    public void resume() {
        lifecycle = new LifecycleRegistry(screen);
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Test
    public void stateReachesObserversInOrderAndNotAgainWhenEqual() {
        Model model = new Model();
        model.viewState().observe(screen, seen::add);
        model.setState(new Num(1));
        model.setState(new Num(2));
        model.setState(new Num(2));
        model.viewState().observe(screen, seen::add);
        // The third Num(2) comes from the late observer receiving the current value, not from the
        // repeated setState.
        assertEquals(List.of(new Num(1), new Num(2), new Num(2)), seen);
    }

    @Test
    public void initialStateReachesFirstObserverAndNullIsRejected() {
        Model model = new Model() {
            @Override
            protected LiveViewState<Num> initializeViewState() {
                return new LiveViewState<>(new Num(0));
            }
        };
        model.viewState().observe(screen, seen::add);
        assertEquals(List.of(new Num(0)), seen);
        // Asserts that a null initial state is refused with NullPointerException.
        assertThrows(NullPointerException.class, () -> new LiveViewState<Num>(null));
    }

    @Test
    public void effectReachesObserversOnceEachAndNotLateOnes() {
        Model model = new Model();
        model.viewEffect().observe(screen, seen::add);
        model.runEffect(new Num(1));
        model.viewEffect().observe(screen, seen::add);
        model.runEffect(new Num(1));
        // Trace: the first Num(1) reaches only the first observer, and the late observer misses
        // it; the second Num(1) reaches both, giving three entries.
        assertEquals(List.of(new Num(1), new Num(1), new Num(1)), seen);
    }

    @Test
    public void intentReachesObserversOnceAndNotLateOnes() {
        LiveViewIntent<Num> intent = new LiveViewIntent<>();
        intent.notify(new Num(1));
        // Registered after Num(1) was sent, so only Num(2) arrives.
        intent.observe(screen, seen::add);
        intent.notify(new Num(2));
        assertEquals(List.of(new Num(2)), seen);
    }

    @Test
    public void clearingTheStoreClosesTheCloseables() {
        ViewModelStore store = new ViewModelStore();
        new ViewModelProvider(store, ViewModelProvider.Factory.from(new ViewModelInitializer<>(
                Model.class, extras -> new Model(() -> seen.add(new Num(0)))))).get(Model.class);
        store.clear();
        // Exactly one entry shows the closeable was closed once by clearing the store.
        assertEquals(List.of(new Num(0)), seen);
    }
}
