/*
 * Tests the project's own library pieces through their public calls. These cover view-model
 * factories and creation extras, a reflective Throwable method, the random request code, and the
 * project's function types used where Kotlin expects its own. Each test builds what it needs and
 * shares nothing with the others.
 */
package viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import activity.result.RandomRequestCode;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.util.reflect.ThrowableMethods;
import app.viewmodel.ObjectCacheViewModel;
import function.Function1;
import function.Function2;
import function.Function3;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;

/** The library-side parts through their public calls. */
public class LibraryPartsTest {
    @Test
    public void factoryCreatesTheRegisteredClassByItsLastInitializer() {
        // Two distinct instances show which initializer ran; with two registered for the same
        // class, the later one wins.
        ObjectCacheViewModel first = new ObjectCacheViewModel(), last = new ObjectCacheViewModel();
        Function1 makeLast = extras -> last;
        InitializerViewModelFactory factory = new InitializerViewModelFactory(
                new Initializer(ObjectCacheViewModel.class, extras -> first), new Initializer(ObjectCacheViewModel.class, makeLast));
        assertSame(last, factory.create(ObjectCacheViewModel.class, CreationExtras.Empty.INSTANCE));
        // A class with no initializer throws IllegalArgumentException naming that class.
        Exception e = assertThrows(IllegalArgumentException.class, () -> factory.create(ViewModel.class, CreationExtras.Empty.INSTANCE));
        assertEquals("No initializer set for given class androidx.lifecycle.ViewModel", e.getMessage());
    }

    @Test
    public void mutableCreationExtrasCopiesTheExtrasItStartsFrom() {
        CreationExtras.Key<String> name = new CreationExtras.Key<String>() { };
        androidx.lifecycle.viewmodel.MutableCreationExtras source = new androidx.lifecycle.viewmodel.MutableCreationExtras();
        source.set(name, "cache");
        MutableCreationExtras copy = new MutableCreationExtras(source);
        // The copy does not see this later change, so it takes the entries when it is built.
        source.set(name, "changed");
        assertEquals("cache", copy.get(name));
    }

    @Test
    public void objectCacheFactoryMakesItAndClearingLeavesItEmpty() {
        ViewModelStore store = new ViewModelStore();
        ObjectCacheViewModel cache = new ViewModelProvider(store, ObjectCacheViewModel.FACTORY).get(ObjectCacheViewModel.class);
        // Clearing the store clears the view model, after which its entries map is empty.
        store.clear();
        assertEquals(0, cache.entries.size());
    }

    @Test
    public void throwableMethodsFindsAddSuppressed() throws Exception {
        // The cached Method must equal Throwable.addSuppressed(Throwable) found by reflection.
        assertEquals(Throwable.class.getMethod("addSuppressed", Throwable.class), ThrowableMethods.addSuppressedMethod);
    }

    @Test
    public void randomRequestCodeServesAsKotlinFunction0WithCodesFrom65536() {
        // LazyKt.lazy accepts DEFAULT as a Kotlin Function0; a thousand further draws check that
        // every code is at least 65536.
        assertTrue((Integer) LazyKt.lazy(RandomRequestCode.DEFAULT).getValue() >= 65536);
        for (int i = 0; i < 1000; i++) {
            assertTrue((Integer) RandomRequestCode.DEFAULT.invoke() >= 65536);
        }
    }

    @Test
    public void projectFunctionTypesRunAsKotlinSuspendBlocks() throws InterruptedException {
        // The continuation is ignored and the sum is returned at once, so combining the flows of 1
        // and 2 emits 1 + 2 = 3 without suspending, and first returns it.
        Function3 sum = (a, b, continuation) -> (Integer) a + (Integer) b;
        Function2 block = (scope, continuation) -> FlowKt.first(FlowKt.combine(FlowKt.flowOf(1), FlowKt.flowOf(2), sum), (Continuation) continuation);
        assertEquals(Integer.valueOf(3), BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block));
    }
}
