package com.quaranor.timejob;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Allows mounting and unmounting file systems for removable storage.
     * <p>Not for use by third-party applications.
     */
    public static final String MOUNT_UNMOUNT_FILESYSTEMS="android.permission.MOUNT_UNMOUNT_FILESYSTEMS";
  }
}
