/*
 * Pairs a post string with a growing list of Major entries, and each mutator returns this so calls
 * can be chained.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PostChoseMajorBean implements Serializable {
    public String post; //职务
    /**
     * The list is created once with the object and never reassigned, so the add methods and
     * clearMajors all change this same list. For example, addMajors([a, b]) on [c] gives [c, a,
     * b], and clearMajors empties it while keeping the post.
     */
    public List<Major> majors = new ArrayList<>(); // 专业

    public PostChoseMajorBean(String post) {
        this.post = post;
    }

    public PostChoseMajorBean addMajors(List<Major> major) {
        this.majors.addAll(major);
        return this;
    }

    public PostChoseMajorBean addMajor(Major major) {
        this.majors.add(major);
        return this;
    }

    public PostChoseMajorBean setPost(String post) {
        this.post = post;
        return this;
    }

    public PostChoseMajorBean clearMajors (){
        this.majors.clear();
        return this;
    }

    @Override
    public String toString() {
        return "PostChoseMajorBean{" +
                "post='" + post + '\'' +
                ", major='" + majors.size() + '\'' +
                '}';
    }
}
