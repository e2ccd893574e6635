/*
 * Stand-in for the shop SDK's android.taobao.util.MemoryManager: how much heap the process may
 * use.
 */
package android.taobao.util;

public class MemoryManager {
    private static final MemoryManager sInstance = new MemoryManager();

    public static MemoryManager getInstance() {
        return sInstance;
    }

    public MemoryInfo getMemoryInfo() {
        return new MemoryInfo(Runtime.getRuntime().maxMemory());
    }

    public static class MemoryInfo {
        private final long limit;

        MemoryInfo(long limit) {
            this.limit = limit;
        }

        /** The heap limit in bytes, at most Integer.MAX_VALUE. */
        public int getLimitSize() {
            return (int) Math.min(limit, Integer.MAX_VALUE);
        }
    }
}
