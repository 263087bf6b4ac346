// Stand-in for Firebase Storage's UploadTask: the task of a putFile upload.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    UploadTask(Task<TaskSnapshot> task) {
        super(task);
    }

    /** The state of a finished upload. */
    public static class TaskSnapshot {
        /**
         * Holds no byte counts or metadata.
         */
        TaskSnapshot() {
        }
    }
}
