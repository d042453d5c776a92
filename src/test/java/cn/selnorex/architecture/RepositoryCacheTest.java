/*
 * Exercises the repository layer under Robolectric. CacheLoader and FileCache store and read
 * entries on disk by type and key. BaseRepository subscribes to observables and drives a
 * BaseDataListener together with its UI. BasePresenter builds its repository from its type
 * argument. TestRepository replaces both schedulers with trampoline, so each subscription finishes
 * on the test thread before run returns and the assertions can follow it directly.
 */
package cn.selnorex.architecture;

import android.app.Application;
import android.content.Context;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.architecture.model.IBluetoothDevice;
import cn.selnorex.architecture.model.IBluetoothStore;
import cn.selnorex.architecture.model.IDBStore;
import cn.selnorex.architecture.model.ILocalStore;
import cn.selnorex.architecture.model.IRemoteStore;
import cn.selnorex.architecture.model.cache.CacheInfo;
import cn.selnorex.architecture.model.cache.CacheLoader;
import cn.selnorex.architecture.model.cache.CacheResult;
import cn.selnorex.architecture.model.cache.FileCache;
import cn.selnorex.architecture.presenter.BaseContext;
import cn.selnorex.architecture.presenter.BasePresenter;
import cn.selnorex.architecture.repository.BaseRepository;
import cn.selnorex.architecture.repository.ThreadScheduler;
import cn.selnorex.architecture.view.BaseUI;
import cn.selnorex.presenter.store.LocalStore;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Repositories: page caches kept on disk, results delivered to listeners, and the repository a
 * presenter gets from its type arguments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class RepositoryCacheTest {

    /**
     * Rebuilt before each test over a LocalStore on the Robolectric application.
     */
    private TestContext mContext;

    @Before
    public void setUp() throws Exception {
        mContext = new TestContext(new LocalStore(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void pageCacheIsSavedAndLoadedByTypeAndKey() throws Exception {
        BaseRepository repository = new TestRepository(mContext);
        // The empty braces create an anonymous subclass, so the type argument List<String> stays
        // in its generic superclass and can be read at run time alongside the key "week" and the
        // number.
        CacheLoader<List<String>> first = new CacheLoader<>(new CacheInfo<List<String>>("week", 1) {
        }, true);
        CacheLoader<List<String>> second = new CacheLoader<>(new CacheInfo<List<String>>("week", 2) {
        }, true);

        // Nothing has been saved yet, so the first read finds no data.
        assertFalse(first.getPageCache(repository).hasData());
        first.savePageCache(repository, Arrays.asList("a", "b"));

        CacheResult<List<String>> result = first.getPageCache(repository);
        assertTrue(result.hasData());
        assertEquals(Arrays.asList("a", "b"), result.getData());
        // Another key is another entry.
        assertFalse(second.getPageCache(repository).hasData());
    }

    @Test
    public void entriesAreDroppedWhenTheCacheVersionChanges() throws Exception {
        // Each test uses its own directory, so entries from other tests cannot show up here.
        String path = RuntimeEnvironment.getApplication().getCacheDir().getPath() + "/versioned";
        CacheInfo<String> info = new CacheInfo<String>("k") {
        };
        // The second argument is the version number that the last line of this test changes.
        new FileCache(path, 1, 1024 * 1024).saveCacheData(info, "v1");

        assertEquals("v1", new FileCache(path, 1, 1024 * 1024).getCacheData(info).getData());
        // The same directory opened with version 2 finds nothing for info, although version 1
        // stored "v1" there.
        assertFalse(new FileCache(path, 2, 1024 * 1024).getCacheData(info).hasData());
    }

    @Test
    public void dataThatNoLongerFitsItsTypeReadsAsEmpty() throws Exception {
        String path = RuntimeEnvironment.getApplication().getCacheDir().getPath() + "/retyped";
        FileCache cache = new FileCache(path, 1, 1024 * 1024);
        // No key is given; the entry is identified by the type List<Integer> through the anonymous
        // subclass.
        CacheInfo<List<Integer>> info = new CacheInfo<List<Integer>>() {
        };
        // What an older version stored under the same entry: not a list.
        cache.saveCacheData(info, "text");

        // The stored String cannot be read as a List<Integer>, and the read reports no data rather
        // than throwing.
        assertFalse(cache.getCacheData(info).hasData());
    }

    @Test
    public void listenerGetsDataThenCompletionAndTheUiIsReleasedEitherWay() {
        TestRepository repository = new TestRepository(mContext);
        RecordingUI ui = new RecordingUI();
        List<String> calls = new ArrayList<>();

        // With trampoline, the sequence is loading on subscribe, then the value "x" to the
        // consumer, then dismiss on completion.
        repository.run(Observable.just("x"), new BaseDataListener<>(ui, (BaseDataListener.DataConsumer<String>) calls::add));
        assertEquals(Arrays.asList("loading", "dismiss"), ui.calls);
        assertEquals(Arrays.asList("x"), calls);

        ui.calls.clear();
        // A listener with only a UI sends the error to handleError, and dismiss still follows.
        repository.run(Observable.<String>error(new IllegalStateException("e")), new BaseDataListener<>(ui));
        assertEquals(Arrays.asList("loading", "error e", "dismiss"), ui.calls);

        // An error callback takes the error instead of the UI.
        ui.calls.clear();
        List<Throwable> errors = new ArrayList<>();
        // A listener built from a completion action and an error consumer leaves the UI untouched.
        // It records the error once, and the completion action does not run after an error.
        repository.run(Observable.<String>error(new IllegalStateException("f")), new BaseDataListener<>(() -> calls.add("complete"), errors::add));
        assertTrue(ui.calls.isEmpty());
        assertEquals(1, errors.size());
        assertFalse(calls.contains("complete"));
    }

    @Test
    public void presenterCreatesTheRepositoryNamedByItsTypeArgument() {
        TestPresenter presenter = new TestPresenter(mContext, new RecordingUI());
        // The check is the class of the repository; it proves the presenter chose TestRepository
        // from its first type argument.
        assertNotNull(presenter.repository());
        assertTrue(presenter.repository() instanceof TestRepository);
    }

    public static class TestRepository extends BaseRepository {
        public TestRepository(BaseContext context) {
            // Each repository gets its own CompositeDisposable, which collects what addDisposeAble
            // is given.
            super(context, new CompositeDisposable(), new ThreadScheduler() {
                @Override
                public Scheduler forNetWork() {
                    // Trampoline runs work on the calling thread, so no test waits on another
                    // thread.
                    return Schedulers.trampoline();
                }

                @Override
                public Scheduler forMainThread() {
                    return Schedulers.trampoline();
                }
            });
        }

        <T> void run(Observable<T> observable, BaseDataListener<T> listener) {
            // The disposable returned by subscribe is added to the repository's composite.
            addDisposeAble(subscribe(observable, listener));
        }
    }

    static class TestPresenter extends BasePresenter<TestRepository, BaseUI> {
        TestPresenter(BaseContext context, BaseUI ui) {
            super(context, ui);
        }

        TestRepository repository() {
            return getRepository();
        }
    }

    /**
     * Records only the loading, error and dismiss calls, as strings; goBack and showSuccessToast
     * leave no trace.
     */
    static class RecordingUI implements BaseUI {
        final List<String> calls = new ArrayList<>();

        @Override
        public void handleError(Throwable e) {
            calls.add("error " + e.getMessage());
        }

        @Override
        public void goBack() {
        }

        @Override
        public void showLoadingDialog() {
            calls.add("loading");
        }

        @Override
        public void showLoadingDialog(String message) {
            // Both loading overloads record the same word, so the assertions do not depend on
            // which one the listener calls.
            calls.add("loading");
        }

        @Override
        public void showSuccessToast() {
        }

        @Override
        public void dismissLoadingDialog() {
            calls.add("dismiss");
        }
    }

    /**
     * Supplies only the local store and the application context; every other store getter returns
     * null, so this context fits only code that does not use them.
     */
    static class TestContext implements BaseContext {
        private final ILocalStore mLocalStore;

        TestContext(ILocalStore localStore) {
            mLocalStore = localStore;
        }

        @Override
        public ILocalStore getLocalStore() {
            return mLocalStore;
        }

        @Override
        public IDBStore getDataBaseStore() {
            return null;
        }

        @Override
        public IRemoteStore getRemoteStore() {
            return null;
        }

        @Override
        public IBluetoothStore getBlueToothStore() {
            return null;
        }

        @Override
        public IBluetoothDevice getBlueToothDevice() {
            return null;
        }

        @Override
        public Context getContext() {
            return RuntimeEnvironment.getApplication();
        }

        @Override
        public boolean isUseDeviceData() {
            return false;
        }
    }
}
