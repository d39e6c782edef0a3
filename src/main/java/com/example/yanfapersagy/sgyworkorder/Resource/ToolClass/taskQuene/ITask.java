/*
 * Contract for queued tasks: writeData does the work, while priority and sequence decide the order
 * tasks run in.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.taskQuene;

public interface ITask extends Comparable<ITask> {
    void writeData();

    void setPriority(Priority priority);

    Priority getPriority();

    void setSequence(int sequence);

    int getSequence();
}
