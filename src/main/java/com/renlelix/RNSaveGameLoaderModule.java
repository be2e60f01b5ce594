package com.renlelix;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;

import com.facebook.common.file.FileUtils;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RNSaveGameLoaderModule extends ReactContextBaseJavaModule implements ActivityEventListener {
	/**
	 * Tags the picker launch so onActivityResult can ignore results meant for other activities.
	 */
	private static final int REQUEST_LAUNCH_DIRECTORY_CHOOSER = 81;
	private static final String REACT_CLASS = "RNSaveGameLoader";
	/**
	 * Document ID under the external storage provider, used only to build the picker's starting
	 * location on API 26 and later.
	 */
	private static final String EXPECTED_SAVE_PATH = "primary:Android/data/";
	@NonNull
	private static final LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();
	@NonNull
	private static final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(5, 10, 5000, TimeUnit.MILLISECONDS,
			taskQueue);
	/**
	 * Holds only the most recent getDirectory promise; a second call before a result arrives
	 * replaces the first.
	 */
	private Promise mPromise;

	public RNSaveGameLoaderModule(@NonNull ReactApplicationContext reactContext) {
		super(reactContext);
		// Without this registration the picker result would never reach onActivityResult and the
		// getDirectory promise would stay pending.
		reactContext.addActivityEventListener(this);
	}

	/**
	 * Deletes children before their directory because File.delete fails on a non-empty directory;
	 * the first failure throws and anything already deleted stays deleted.
	 */
	private static void deleteRecursive(@NonNull File fileOrDirectory) throws FileUtils.FileDeleteException {
		if (fileOrDirectory.isDirectory()) {
			File[] listFiles = fileOrDirectory.listFiles();
			if (listFiles == null) {
				throw new NullPointerException(
						"Received null trying to list files of directory '" + fileOrDirectory + "'");
			}
			for (File child : listFiles) {
				deleteRecursive(child);
			}
		}
		if (!fileOrDirectory.delete()) {
			throw new FileUtils.FileDeleteException("Failed to delete '" + fileOrDirectory + "'");
		}
	}

	@Nullable
	static DocumentFile getChild(@Nullable DocumentFile directory, @Nullable String path) {
		if (directory == null || !directory.exists() || path == null) {
			return null;
		}
		String[] pathParts = path.split("/", 2);
		if (pathParts.length > 1) {
			return getChild(directory.findFile(pathParts[0]), pathParts[1]);
		}
		return directory.findFile(pathParts[0]);
	}

	@Nullable
	static DocumentFile getDocumentFile(@NonNull Context context, @NonNull String path) {
		return DocumentFile.fromTreeUri(context, Uri.parse(path));
	}

	@Nullable
	static DocumentFile getDocumentFile(@NonNull Context context, @NonNull String parent, @NonNull String child) {
		return getChild(getDocumentFile(context, parent), child);
	}

	@Nullable
	static String normalizePath(@Nullable String path) {
		if (path == null) {
			return null;
		}
		if (path.matches("\\w+\\:.*")) {
			if (path.startsWith("file://")) {
				return path.replace("file://", "");
			}
		}
		return path;
	}

	/**
	 * Acts only while a getDirectory promise is pending and the request code is the picker's.
	 */
	private void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
		if (mPromise != null && requestCode == REQUEST_LAUNCH_DIRECTORY_CHOOSER) {
			if (resultCode == Activity.RESULT_OK) {
				Uri uri = intent.getData();
				ContentResolver resolver = getCurrentActivity().getContentResolver();

				// Persistable read and write permission keeps the chosen tree URI usable after
				// restarts.
				resolver.takePersistableUriPermission(uri,
						Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				mPromise.resolve(uri.toString());
			} else {
				mPromise.reject("code: -3", "request canceled");
			}
		}
	}

	@Nullable
	static WritableMap statFileUsingDocumentFile(@NonNull DocumentFile stat) {
		try {
			WritableMap map = Arguments.createMap();
			if (!stat.exists()) {
				return null;
			}
			map.putString("filename", stat.getName());
			map.putString("path", stat.getUri().getPath());
			map.putString("type", stat.isDirectory() ? "directory" : "file");
			map.putString("size", String.valueOf(stat.length()));
			map.putString("lastModified", String.valueOf(stat.lastModified()));
			return map;
		} catch (Exception ignored) {
			return null;
		}
	}

	@Nullable
	static WritableMap statFileUsingFileSystem(@Nullable String path) {
		try {
			path = normalizePath(path);
			WritableMap map = Arguments.createMap();
			File file = new File(path);
			if (!file.exists()) {
				return null;
			}
			map.putString("filename", file.getName());
			map.putString("path", file.getPath());
			map.putString("type", file.isDirectory() ? "directory" : "file");
			map.putString("size", String.valueOf(file.length()));
			map.putString("lastModified", String.valueOf(file.lastModified()));
			return map;
		} catch (Exception ignored) {
			return null;
		}
	}

	/**
	 * Copy direction follows the source scheme: a content source is copied into the file system,
	 * any other source into a document tree, and relativePath names the file under both roots.
	 */
	@ReactMethod
	public void cp(@Nullable final String path, @Nullable final String destination,
			@Nullable final String relativePath, @NonNull final Promise promise) {
		threadPool.execute(new Runnable() {
			@Override
			public void run() {
				try {
					if (path.startsWith("content://")) {
						writeFileUsingFileSystem(destination, relativePath, getBytesFromDocumentFile(path, relativePath));
					} else {
						writeFileUsingDocumentFile(destination, relativePath, getBytesFromFileSystem(path, relativePath));
					}
					promise.resolve(true);
				} catch (FileNotFoundException fnfEx) {
					String message = fnfEx.getLocalizedMessage();
					if (message.contains("EISDIR")) {
						promise.reject("EISDIR", message);
					} else {
						promise.reject("ENOENT", message);
					}
				} catch (Exception ex) {
					promise.reject("EUNSPECIFIED", ex.getLocalizedMessage());
				}

			}
		});
	}

	/**
	 * Loads the whole document into memory, sized by its reported length cast to int; a relative
	 * path that resolves to nothing makes getDocumentFile return null, and the
	 * NullPointerException reaches the callers' generic EUNSPECIFIED branch.
	 */
	public byte[] getBytesFromDocumentFile(@NonNull String path, @NonNull String relativePath) throws IOException {
		DocumentFile file = getDocumentFile(getReactApplicationContext(), path, relativePath);
		int readInto = 0;
		int bytesToRead = (int) file.length();
		byte[] buffer = new byte[bytesToRead];
		InputStream inputStream = getCurrentActivity().getContentResolver().openInputStream(file.getUri());

		// Reads repeatedly until the buffer is full or the stream ends; a stream that ends early
		// fails with the IOException below.
		int count;
		while (readInto < bytesToRead
				&& (count = inputStream.read(buffer, readInto, bytesToRead - readInto)) > 0) {
			readInto += count;
		}
		inputStream.close();
		if (readInto < bytesToRead) {
			throw new IOException("Read only " + readInto + " bytes of " + bytesToRead);
		}

		return buffer;
	}

	public byte[] getBytesFromFileSystem(@NonNull String root, @NonNull String relativePath) throws IOException {
		File file = new File(normalizePath(root + "/" + relativePath));
		int readInto = 0;
		int bytesToRead = (int) file.length();
		byte[] buffer = new byte[bytesToRead];
		// A missing file throws FileNotFoundException here, which callers report as ENOENT or
		// EISDIR.
		FileInputStream inputStream = new FileInputStream(file);

		// A single read call fills the buffer; if it returns fewer bytes than the length, the
		// check below throws.
		readInto += inputStream.read(buffer);
		inputStream.close();
		if (readInto < bytesToRead) {
			throw new IOException("Read only " + readInto + " bytes of " + bytesToRead);
		}

		return buffer;

	}

	@Nullable
	@Override
	public Map<String, Object> getConstants() {
		ReactApplicationContext context = getReactApplicationContext();
		final Map<String, Object> constants = new HashMap<>();
		// A plain path with no scheme, so calls that use it take the java.io.File branch.
		constants.put("DocumentDir", context.getFilesDir().getAbsolutePath());
		return constants;
	}

	@ReactMethod
	public void getDirectory(Promise promise) {
		Activity currentActivity = getCurrentActivity();
		// Stored before launching so onActivityResult can settle it; the picker result arrives
		// later on another callback.
		mPromise = promise;
		try {
			Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				// Both spellings of the show-advanced extra are set; the initial URI extra is only
				// applied on API 26 and later.
				intent.putExtra("android.provider.extra.SHOW_ADVANCED", true);
				intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
				intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, DocumentsContract.buildDocumentUri(
						"com.android.externalstorage.documents", EXPECTED_SAVE_PATH));
			}
			currentActivity.startActivityForResult(intent, REQUEST_LAUNCH_DIRECTORY_CHOOSER);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
			promise.reject("code: -1", "could not request directory");
		}
	}

	@NonNull
	@Override
	public String getName() {
		return REACT_CLASS;
	}

	@ReactMethod
	public void ls(String path, Promise promise) {
		threadPool.execute(new Runnable() {
			@Override
			public void run() {
				if (path.startsWith("content://")) {
					lsUsingDocumentFile(path, promise);
				} else {
					lsUsingFileSystem(path, promise);
				}
			}
		});
	}

	/**
	 * Lists the tree root itself, with no relative path, and resolves an array of child display
	 * names.
	 */
	public void lsUsingDocumentFile(@NonNull String path, Promise promise) {
		try {
			DocumentFile file = getDocumentFile(getReactApplicationContext(), path);

			if (file == null || !file.exists()) {
				promise.reject("ENOENT", "No such file '" + path + "'");
				return;
			}

			if (!file.isDirectory()) {
				promise.reject("ENOTDIR", "Not a directory '" + path + "'");
				return;
			}

			DocumentFile[] children = file.listFiles();
			WritableArray result = Arguments.createArray();

			for (DocumentFile child : children) {
				result.pushString(child.getName());
			}
			promise.resolve(result);
		} catch (Exception ex) {
			ex.printStackTrace();
			promise.reject("EUNSPECIFIED", ex.getLocalizedMessage());
		}
	}

	public void lsUsingFileSystem(@Nullable String path, Promise promise) {
		try {
			String normalizedPath = normalizePath(path);
			File file = new File(normalizedPath);
			if (!file.exists()) {
				promise.reject("ENOENT", "No such file '" + path + "'");
				return;
			}
			if (!file.isDirectory()) {
				promise.reject("ENOTDIR", "Not a directory '" + path + "'");
			} else {
				// Names only, relative to the directory, in the order File.list returns them.
				String[] files = file.list();
				WritableArray result = Arguments.createArray();

				for (String child : files) {
					result.pushString(child);
				}
				promise.resolve(result);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			promise.reject("EUNSPECIFIED", ex.getLocalizedMessage());
		}
	}

	@ReactMethod
	public void lstat(String path, final String relativePath, final Promise promise) {
		threadPool.execute(new Runnable() {
			@Override
			public void run() {
				// specified directory path starts with content://
				if (path.startsWith("content://")) {
					lstatUsingDocumentFile(path, relativePath, promise);
				} else {
					lstatUsingFileSystem(path, relativePath, promise);
				}
			}
		});
	}

	public void lstatUsingDocumentFile(@NonNull String parent, @NonNull String child, Promise promise) {
		// The target is looked up before the null check on child, so getChild receives a null path
		// and returns null.
		DocumentFile root = getDocumentFile(getReactApplicationContext(), parent, child);
		DocumentFile[] files;
		WritableArray result = Arguments.createArray();

		if (child == null) {
			promise.reject("EUNSPECIFIED", "the path specified for lstat is either `null` or `undefined`.");
			return;
		}
		if (root == null || !root.exists()) {
			promise.reject(
					"ENOENT", "failed to lstat path `" + child + "` because it does not exist or it is not a folder");
			return;
		}

		if (root.isDirectory()) {
			files = root.listFiles();
			for (DocumentFile stat : files) {
				result.pushMap(statFileUsingDocumentFile(stat));
			}
		} else {
			result.pushMap(statFileUsingDocumentFile(root));
		}
		promise.resolve(result);
	}

	public void lstatUsingFileSystem(@NonNull String parent, @NonNull String child, Promise promise) {
		// Child names are appended with "/", and each child's map is built from that joined path.
		String fullPath = normalizePath(parent + "/" + child);
		String res;
		WritableArray result = Arguments.createArray();

		if (fullPath == null) {
			promise.reject("EUNSPECIFIED", "the path specified for lstat is either `null` or `undefined`.");
			return;
		}
		File root = new File(fullPath);

		if (!root.exists()) {
			promise.reject(
					"ENOENT", "failed to lstat path `" + child + "` because it does not exist or it is not a folder");
			return;
		}

		if (root.isDirectory()) {
			String[] files = root.list();
			for (String file : files) {
				res = root.getPath() + "/" + file;
				result.pushMap(statFileUsingFileSystem(res));
			}
		} else {
			res = root.getAbsolutePath();
			result.pushMap(statFileUsingFileSystem(res));
		}
		promise.resolve(result);
	}

	@ReactMethod
	public void mkdir(final String path, final String relativePath, @NonNull final Promise promise) {
		threadPool.execute(new Runnable() {
			@Override
			public void run() {
				try {
					if (path.startsWith("content://")) {
						mkdirUsingDocumentFile(path, relativePath);
					} else {
						mkdirUsingFileSystem(path, relativePath);
					}
					promise.resolve(true);
				} catch (FileNotFoundException ex) {
					promise.reject("ENOENT", "File '" + relativePath + "' does not exist and could not be created, "
							+ "or it is a directory");
				} catch (Exception ex) {
					promise.reject("EUNSPECIFIED", ex.getLocalizedMessage());
				}
			}
		});
	}

	/**
	 * Splits subPath into parent segments and a final name, so "saves/slot2" gives parent "saves"
	 * and name "slot2", and the parent's document ID is the tree's document ID plus "/" plus that
	 * parent; only the last segment is created, so the parent must exist.
	 */
	public void mkdirUsingDocumentFile(@NonNull String path, @NonNull String subPath) throws Exception {
		Uri uri = Uri.parse(path);
		String[] subParts = subPath.split("/");
		String dirName = subParts[subParts.length - 1];
		String parentPath = TextUtils.join("/", Arrays.copyOfRange(subParts, 0, subParts.length - 1));

		ContentResolver resolver = getCurrentActivity().getContentResolver();
		Uri documentUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri,
				DocumentsContract.getTreeDocumentId(uri) + "/" + parentPath);
		DocumentFile file = getDocumentFile(getReactApplicationContext(), path, subPath);

		if (file != null && file.exists()) {
			// An existing target is a plain Exception, which the caller reports as EUNSPECIFIED.
			throw new Exception(
					(file.isDirectory() ? "Folder" : "File") + " '" + subPath + "' already exists");
		}
		DocumentsContract.createDocument(resolver, documentUri, "vnd.android.document/directory", dirName);
	}

	/**
	 * mkdirs creates every missing ancestor, so "a/b/c" works even when "a" does not exist.
	 */
	public void mkdirUsingFileSystem(@NonNull String path, @NonNull String subPath) throws Exception {
		path = normalizePath(path + "/" + subPath);
		File target = new File(path);
		if (target.exists()) {
			throw new Exception(
					(target.isDirectory() ? "Folder" : "File") + " '" + subPath + "' already exists");

		}
		if (!target.mkdirs()) {
			throw new FileUtils.CreateDirectoryException(
					"mkdir failed to create some or all directories in '" + subPath + "'");
		}
	}

	@ReactMethod
	public void mv(final String path, final String destination, final String relativePath,
			@NonNull final Promise promise) {
		threadPool.execute(new Runnable() {
			@Override
			public void run() {
				try {
					if (path.startsWith("content://")) {
						writeFileUsingFileSystem(destination, relativePath, getBytesFromDocumentFile(path, relativePath));
						unlinkUsingDocumentFile(path, relativePath);
					} else {
						writeFileUsingDocumentFile(destination, relativePath, getBytesFromFileSystem(path, relativePath));
						unlinkUsingFileSystem(path, relativePath);
					}
					promise.resolve(null);
				} catch (FileNotFoundException fnfEx) {
					String message = fnfEx.getLocalizedMessage();
					if (message.contains("EISDIR")) {
						promise.reject("EISDIR", message);
					} else {
						promise.reject("ENOENT", message);
					}
				} catch (Exception ex) {
					promise.reject("EUNSPECIFIED", ex.getLocalizedMessage());
				}
			}
		});
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		this.onActivityResult(requestCode, resultCode, data);
	}

	@ReactMethod
	public void readFile(@NonNull final String path, final String relativePath, final Promise promise) {
		threadPool.execute(new Runnable() {
			@Override
			public void run() {
				try {
					byte[] results;
					if (path.startsWith("content://")) {
						results = getBytesFromDocumentFile(path, relativePath);
					} else {
						results = getBytesFromFileSystem(path, relativePath);
					}
					promise.resolve(Base64.encodeToString(results, Base64.NO_WRAP));
				} catch (FileNotFoundException fnfEx) {
					String message = fnfEx.getLocalizedMessage();
					if (message.contains("EISDIR")) {
						promise.reject("EISDIR", message);
					} else {
						promise.reject("ENOENT", message);
					}
				} catch (Exception ex) {
					promise.reject("EUNSPECIFIED", ex.getLocalizedMessage());
				}
			}
		});
	}

	@ReactMethod
	public void unlink(final String path, final String relativePath, @NonNull final Promise promise) {
		threadPool.execute(new Runnable() {
			@Override
			public void run() {
				try {
					if (path.startsWith("content://")) {
						unlinkUsingDocumentFile(path, relativePath);
					} else {
						unlinkUsingFileSystem(path, relativePath);
					}
					promise.resolve(null);
				} catch (Exception ex) {
					promise.reject(ex);
				}
			}
		});
	}

	/**
	 * A target that cannot be found resolves unlink without error, and the boolean returned by
	 * delete is not checked.
	 */
	public void unlinkUsingDocumentFile(@NonNull String path, @NonNull String file) {
		DocumentFile root = getDocumentFile(getReactApplicationContext(), path, file);
		if (root != null && root.exists()) {
			root.delete();
		}
	}

	/**
	 * A missing target fails in deleteRecursive because File.delete returns false, so unlink
	 * rejects.
	 */
	public void unlinkUsingFileSystem(@NonNull String path, @NonNull String file) throws IOException {
		path = normalizePath(path + "/" + file);
		File target = new File(path);
		deleteRecursive(target);
	}

	@Override
	public void onNewIntent(Intent intent) {
	}

	@ReactMethod
	public void writeFile(@NonNull final String path, final String relativePath, final String content,
			final Promise promise) {
		threadPool.execute(new Runnable() {
			@Override
			public void run() {
				try {
					byte[] decoded = Base64.decode(content, Base64.NO_WRAP);

					if (path.startsWith("content://")) {
						writeFileUsingDocumentFile(path, relativePath, decoded);
					} else {
						writeFileUsingFileSystem(path, relativePath, decoded);
					}
					promise.resolve(true);
				} catch (FileNotFoundException fnfEx) {
					String message = fnfEx.getLocalizedMessage();
					if (message.contains("EISDIR")) {
						promise.reject("EISDIR", message);
					} else {
						promise.reject("ENOENT", message);
					}
				} catch (Exception ex) {
					promise.reject("EUNSPECIFIED", ex.getLocalizedMessage());
				}
			}
		});
	}

	/**
	 * Finds the parent the same way mkdirUsingDocumentFile does: "saves/a.sav" gives parent
	 * "saves" under the tree and file name "a.sav"; the parent must already exist.
	 */
	public void writeFileUsingDocumentFile(@NonNull String path, @NonNull String filePath, byte[] content)
			throws IOException {
		Uri uri = Uri.parse(path);
		OutputStream outputStream;
		String[] fileParts = filePath.split("/");
		String fileName = fileParts[fileParts.length - 1];
		String parentPath = TextUtils.join("/", Arrays.copyOfRange(fileParts, 0, fileParts.length - 1));

		ContentResolver resolver = getCurrentActivity().getContentResolver();
		Uri documentUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri,
				DocumentsContract.getTreeDocumentId(uri) + "/" + parentPath);
		DocumentFile file = getDocumentFile(getReactApplicationContext(), path, filePath);
		// A missing file is created first; an existing one is reused, so repeated writes target
		// the same document.
		if (file == null || !file.exists()) {
			documentUri = DocumentsContract.createDocument(resolver,
					documentUri, "application/octet-stream", fileName);
			// Mode "rwt" truncates, so a shorter write leaves none of the older, longer content
			// behind.
			outputStream = resolver.openOutputStream(documentUri, "rwt");
		} else {
			outputStream = resolver.openOutputStream(file.getUri(), "rwt");
		}
		outputStream.write(content);
		outputStream.flush();
		outputStream.close();
	}

	public void writeFileUsingFileSystem(@NonNull String path, @NonNull String filePath, byte[] content)
			throws Exception {
		path = normalizePath(path);
		// Resolves filePath against the normalized root, so "/data" and "saves/a.sav" give
		// "/data/saves/a.sav".
		File target = new File(path, filePath);
		File parent = target.getParentFile();
		if (!target.exists()) {
			if (parent != null && !parent.exists() && !parent.mkdirs()) {
				// Failed to create parent directories
				throw new Exception("Failed to create parent directory of '" + filePath + "'");
			}
			// A failed create throws FileNotFoundException so the caller reports ENOENT.
			if (!target.createNewFile()) {
				// Failed to create a new empty file
				throw new FileNotFoundException("File '" + filePath + "' does not exist and could not be created");
			}
		}
		// Append is false, so the file is overwritten; try-with-resources closes the stream even
		// when the write throws.
		try (FileOutputStream stream = new FileOutputStream(target, false)) {
			stream.write(content);
		}
	}
}
