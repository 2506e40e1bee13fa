// Stand-in: the channel SDK, the plug-in's host.
package com.mz.libcommon.model;

public class RoleInfo {
    public String role_id;
    public String role_name;
    public String role_level;
    public String role_vip;
    public String server_id;
    public String server_name;
    public String getRole_id() { return role_id; }
    public String getRole_name() { return role_name; }
    public String getRole_level() { return role_level; }
    public String getServer_id() { return server_id; }
    public String getServer_name() { return server_name; }
}
