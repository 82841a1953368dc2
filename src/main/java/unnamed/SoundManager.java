package unnamed;

/**
 * Starts sounds on its own worker thread, in the order they were queued, so a slow or failing
 * Player.start() never holds up the game loop.
 */
public final class SoundManager implements Runnable {

    private static SoundManager instance;

    private final ObjectList queue = new ObjectList();

    private SoundManager() {
        Thread worker = new Thread(this);
        // A daemon thread does not keep the VM alive after the MIDlet is destroyed.
        worker.setDaemon(true);
        worker.start();
    }

    public static synchronized SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager();
        }
        return instance;
    }

    /**
     * Queues background music; BackgroundMusic.register() hands itself here.
     */
    public final void add(Effect effect) {
        play(effect);
    }

    /**
     * Queues an effect; the worker calls its start() as soon as the sounds queued before it are
     * started.
     */
    public final void play(Effect effect) {
        synchronized (queue) {
            queue.add(effect);
            queue.notify();
        }
    }

    public final void run() {
        while (true) {
            Effect effect;
            synchronized (queue) {
                while (queue.size() == 0) {
                    try {
                        queue.wait();
                    } catch (InterruptedException e) {
                    }
                }
                effect = (Effect) queue.peekFirst();
                queue.remove(0);
            }
            try {
                effect.start();
            } catch (Throwable e) {
                // A sound that cannot start leaves the game running silently.
                LogForm.log(new StringBuffer("[SoundManager]: ").append(e).toString());
            }
        }
    }
}
