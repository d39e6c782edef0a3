/*
 * Serializable holder for a count and a list of projects, each with a name, an id and a secret
 * string, all as public fields.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.ProjectModel;

import java.io.Serializable;
import java.util.ArrayList;

public class ProjectModel implements Serializable {

    public int Count;
    public ArrayList<Content> Content;

    /**
     * Nested static so it can be built and serialized without an enclosing ProjectModel instance.
     */
    public static class Content implements Serializable{
        public String project_name;
        public String project_id;
        public String secret;
    }
}
