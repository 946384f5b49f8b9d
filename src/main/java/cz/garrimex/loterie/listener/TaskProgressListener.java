package cz.garrimex.loterie.listener;

public interface TaskProgressListener {

    /**
     * Notify that task started
     * @param maxProgress totalProgress of started work
     */
    void onTaskStarted(int maxProgress);
    /**
     * Stop carries no result and no final progress value.
     */
    void onTaskStopped();

}
