/*
 * Pairs a user node type code with its display name, as two strings that start empty.
 */
package com.talvotra.xkr.app.bean;

public class UserNodeTypes {

    String UserNodeType = "";
    String UserNodeTypeName = "";

    public UserNodeTypes(){
        super();
    }

    /**
     * Takes the name first and the code second, the reverse of the field order, so swapped
     * arguments compile but store each value in the other field.
     */
    public UserNodeTypes(String userNodeTypeName, String userNodeType){
        super();
        this.UserNodeTypeName = userNodeTypeName;
        this.UserNodeType = userNodeType;
    }




    public String getUserNodeTypeName() {
        return UserNodeTypeName;
    }

    public void setUserNodeTypeName(String userNodeTypeName) {
        UserNodeTypeName = userNodeTypeName;
    }

    public String getUserNodeType() {
        return UserNodeType;
    }

    public void setUserNodeType(String userNodeType) {
        UserNodeType = userNodeType;
    }
}
