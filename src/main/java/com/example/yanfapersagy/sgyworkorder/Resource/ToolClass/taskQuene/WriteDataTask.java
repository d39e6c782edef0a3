/*
 * Queue task that either stores an OrderContentItem in GlobalVariables keyed by its work order id
 * ("set") or reads one by name and passes it to an IReadData callback ("get"). writeData runs on
 * the executor thread, so the callback runs there too.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.taskQuene;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.GlobalVariables;

public class WriteDataTask implements ITask {
    private String type;
    private OrderContentItem model;
    private String name;
    private IReadData iReadData;


  /**
   * For "set", model and model.workOrder must be non-null by the time writeData runs.
   */
  public WriteDataTask(String type,OrderContentItem model){
      this.type=type;
      this.model=model;
  }

  public WriteDataTask(String type,String name,IReadData iReadData){
      this.type=type;
      this.name=name;
      this.iReadData=iReadData;
  }
    @Override
    public void writeData() {
        // Any type other than "set" or "get" makes writeData do nothing.
        if ("set".equals(type)) {
            GlobalVariables.getInstance().setOrderContentItem(model,model.workOrder.orderId);
        } else if ("get".equals(type)) {
            OrderContentItem models = GlobalVariables.getInstance().getOrderContentItem(name);
            if (iReadData != null) {
                iReadData.onReadData(models);
            }
        }
    }


    private Priority priority = Priority.DEFAULT;
    private int sequence;
    @Override
    public void setPriority(Priority p) {
        this.priority = p;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    @Override
    public void setSequence(int s) {
        this.sequence = s;
    }

    @Override
    public int getSequence() {
        return sequence;
    }

    @Override
    public int compareTo(ITask another) {
        Priority left = this.getPriority();
        Priority right = another.getPriority();
        // Equal priorities order by sequence, earlier first; otherwise the higher ordinal sorts
        // first. For example, HIGH(2) against DEFAULT(1) gives 1-2 = -1, so HIGH is taken first.
        return left == right ?
                this.getSequence() - another.getSequence() :
                right.ordinal() - left.ordinal();
    }


    }
