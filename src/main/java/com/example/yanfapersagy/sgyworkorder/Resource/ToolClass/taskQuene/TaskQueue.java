/*
 * Holds one priority queue shared by successive TaskExecutor threads. add stamps each new task
 * with a rising sequence number, so tasks of equal priority run in arrival order. start replaces
 * any executor it started before.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.taskQuene;

import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskQueue {
    private BlockingQueue<ITask> mTaskQueue = new PriorityBlockingQueue<ITask>();
    private AtomicInteger mAtomicInteger = new AtomicInteger();
    public TaskExecutor mTaskExecutors = new TaskExecutor(mTaskQueue);

    /**
     * 启动任务
     */
    public void start() {
        // The old executor is told to quit before a new one is made, and tasks still queued wait
        // for the new thread.
        stop();
        mTaskExecutors = new TaskExecutor(mTaskQueue);
        mTaskExecutors.isRunning = true;
        mTaskExecutors.start();
    }

    /**
     * 结束任务
     */
    public void stop() {
        if (mTaskExecutors != null) {
            mTaskExecutors.quit();
        }
    }

    /**
     * 添加任务
     */
    public <T extends ITask> int add(T iTask) {
        // contains relies on equals, so adding the same queued task instance again keeps its
        // original sequence and does not queue it twice.
        if (!mTaskQueue.contains(iTask)) {
            LogUtils.e("lala", "iTask4");
            iTask.setSequence(mAtomicInteger.incrementAndGet());
            mTaskQueue.add(iTask);
        }
        LogUtils.e("lala", "iTask444");
        return mTaskQueue.size();
    }

}
