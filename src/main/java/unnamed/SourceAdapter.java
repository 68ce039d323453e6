/*
 * Adapts a KeyedStore to KeyedSource. Each key is turned into an index, looked up in the store,
 * and that result is used to read either a size or an entry.
 */
package unnamed;

public final class SourceAdapter extends KeyedSource {
    private final KeyedStore delegate;

    public SourceAdapter(KeyedStore delegate) {
        this.delegate = delegate;
    }

    @Override
    public int size(StoreKey key) {
        return this.delegate.sizeAt(this.delegate.lookup(StoreKeys.toIndex(key)));
    }

    @Override
    public StoreEntry get(StoreKey key) {
        return this.delegate.entryAt(this.delegate.lookup(StoreKeys.toIndex(key)));
    }
}
