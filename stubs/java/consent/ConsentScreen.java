// Stand-in for the consent SDK's list screen, as far as the app's merged callback reaches it: its
// entries come from the SDK's own client (none here).
package consent;

import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class ConsentScreen {
    public final Repository repository = new Repository();
    public ListReceiver listReceiver;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public static class Repository {
        public final Remote remote = new Remote();
    }

    public static class Remote {
        public final Client client = new Client();
    }

    public static class Client {
        public Api api() {
            return new Api();
        }
    }

    public static class Api {
        public Single<List<Object>> fetchItems() {
            return Single.just(Collections.emptyList());
        }
    }
}
