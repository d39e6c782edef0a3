/*
 * Value object holding an id, a key, a list position, a file path and an optional Config_Infos.
 * The id, key and position can be changed after construction through setters, while path and
 * config_infos are fixed by whichever constructor built the object.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.eventbus;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Config_Infos;

public class DeletePicEvent {
    private String id;
    private String key;
    private int position;
    private String path;
    private Config_Infos config_infos;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Leaves config_infos null, so getConfig_infos returns null for objects built this way.
     */
    public DeletePicEvent(String id, String key,  int position,String path) {
        this.id = id;
        this.key = key;
        this.position = position;
        this.path = path;
    }

    public DeletePicEvent(String id, String key,  int position,String path,Config_Infos config_infos) {
        this.id = id;
        this.key = key;
        this.position = position;
        this.path = path;
        this.config_infos = config_infos;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Config_Infos getConfig_infos() {
        return config_infos;
    }
}
