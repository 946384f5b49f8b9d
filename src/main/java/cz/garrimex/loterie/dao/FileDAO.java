/*
 * Stores and loads Java-serialized objects in the app's private files directory, and reads
 * serialized objects that ship as assets. Every method is static and takes a Context to reach
 * storage, so there is no shared state between calls. The write and read methods catch their I/O
 * and class errors, print the stack trace, and report failure only through a false or null result.
 * checkIfExists and deleteFile resolve names against getFilesDir, the same directory that
 * openFileOutput and openFileInput use, so they act on files written here.
 */
package cz.garrimex.loterie.dao;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FileDAO {

    public static boolean checkIfExists(Context context, String filename) {
        File directory = context.getFilesDir();
        File file = new File(directory, filename);
        return file.exists();
    }

    /**
     * Returns false both when the file is absent and when it cannot be removed, so callers cannot
     * tell the two apart.
     */
    public static boolean deleteFile(Context context, String filename) {
        File directory = context.getFilesDir();
        File file = new File(directory, filename);
        return file.delete();
    }

    public static boolean writeObjectToFile(Context context, Object object, String fileName) {
        boolean success = false;
        ObjectOutputStream objectOut = null;
        try {
            // MODE_PRIVATE replaces any earlier contents of the file instead of appending to them.
            FileOutputStream fileOut = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            objectOut = new ObjectOutputStream(fileOut);
            objectOut.writeObject(object);
            objectOut.flush();
            // Syncing the descriptor forces the bytes to storage before success is set, so a true
            // result means the data reached the disk, not just the buffers.
            fileOut.getFD().sync();
            success = true;
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            if (objectOut != null) {
                try {
                    // Closing the object stream also closes the FileOutputStream it wraps.
                    objectOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return success;
    }

    public static Object readObjectFromAssetsFile(Context context, String filename) {
        Object object = null;
        ObjectInputStream input = null;

        try {
            InputStream is = context.getAssets().open(filename);
            // If the stream header cannot be read, no ObjectInputStream exists for the finally
            // block to close, so the raw asset stream is closed here and the error is rethrown to
            // the outer handler.
            try {
                input = new ObjectInputStream(is);
            } catch (IOException e) {
                is.close();
                throw e;
            }
            object = input.readObject();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Null means either a failure or a stored null; the result must be cast by the caller to
        // the expected type.
        return object;
    }

    public static Object readObjectFromFile(Context context, String filename) {
        Object object = null;
        ObjectInputStream input = null;

        try {
            // Reads from the same private directory that writeObjectToFile writes to, so a name
            // saved there can be loaded here.
            FileInputStream fis = context.getApplicationContext().openFileInput(filename);
            try {
                input = new ObjectInputStream(fis);
            } catch (IOException e) {
                fis.close();
                throw e;
            }
            object = input.readObject();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return object;
    }

}
