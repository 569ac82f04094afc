/*
 * Holds one list of DocumentDisplayBean, starting empty; the getter returns that same list
 * instance and the setter replaces it, even with null.
 */
package com.soldevex.yyzh.data.bean;

import java.util.ArrayList;

public class FileListBean {
    ArrayList<DocumentDisplayBean> fileist  =new ArrayList<>();

    public ArrayList<DocumentDisplayBean> getFileist() {
        return fileist;
    }

    public void setFileist(ArrayList<DocumentDisplayBean> fileist) {
        this.fileist = fileist;
    }
}
