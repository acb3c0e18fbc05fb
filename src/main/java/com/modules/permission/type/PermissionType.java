package com.modules.permission.type;

/** How a request is presented; NONE shows only the rationale dialog the caller builds. */
public enum PermissionType {
    NONE
}
