/*
 * Worker thread that takes tasks one at a time from a shared blocking queue and runs writeData on
 * each, stopping once quit clears its flag.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.taskQuene;

import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;

import java.util.concurrent.BlockingQueue;

/**
 *
 * 任务执行线程
 */
public class TaskExecutor extends Thread {

    private BlockingQueue<ITask> taskQueue;
    public boolean isRunning = true;

    public TaskExecutor(BlockingQueue<ITask> queue) {
        taskQueue = queue;
    }

    /**
     * 退出
     */
    public void quit() {
        // Clearing the flag before interrupting lets the catch in run see it and return instead of
        // waiting again.
        isRunning = false;
        interrupt();
    }

    @Override
    public void run() {
        while (isRunning) {
            ITask iTask;
            try {
                iTask = taskQueue.take();
                LogUtils.e("lala", "iTask");
            } catch (InterruptedException e) {
                LogUtils.e("lala", "iTask1");
                // An interrupt without quit is ignored, and take is retried.
                if (!isRunning) {
                    interrupt();
                    return;
                }
                continue;
            }

            iTask.writeData();
            LogUtils.e("lala", "iTask2");
        }
    }
}
