package observer;

import java.util.List;

/**
 * ApiObserver for answers whose data is a list.
 */
public abstract class ListObserver<T> extends ApiObserver<List<T>> {
}
