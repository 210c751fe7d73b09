// Stand-in for the consent SDK's list view: it receives the fetched entries.
package consent;

import java.util.List;

public interface ListReceiver {
    void update(List<?> items);
}
