/*
 * Requests storage access in two stages and reports the result once through the callback stored in
 * grantCallback. It first checks the read and write runtime permissions. If either is missing, it
 * asks for both with request code 250 and returns without calling back. On Android 11 and later it
 * also needs a persisted tree grant for Android/data, which hasDataTreePermission checks; without
 * that grant, openDataTreeSettings opens the system folder picker with request code 251. On both
 * request paths the callback stays pending in grantCallback until the activity's result handling
 * invokes it.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile

import com.alibaba.fastjson.JSON

/**
 * 描述:存储权限工具类
 * @name StoragePermissionHelper
 *
 */
object StoragePermissionHelper {
    /**
     * 授权结果回调
     */
    @JvmField
    var grantCallback: ((Boolean) -> Unit)? = null

    /**
     * 需要申请的存储权限
     */
    @JvmField
    val storagePermissions: Array<String>  = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * 申请存储权限
     * @param activity 请求activity
     * @param callback 授权结果回调
     */
    @JvmStatic
    fun  requestStoragePermission(activity:Activity,callback:(Boolean) -> Unit) {
        // Kept in a field because the permission and folder-picker paths finish outside this call.
        // A later request replaces any callback still pending; once invoked, it is dropped.
        grantCallback = callback
//        1. 检查动态权限-READ_EXTERNAL_STORAGE|WRITE_EXTERNAL_STORAGE
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                &&ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
//            2. 判断Android版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
//                拼接状态文本，结果未使用
                "已经获取存储权限！==" + hasDataTreePermission(activity)
                // On success the callback runs once and is then cleared, so a later result cannot
                // reach it again.
                if (hasDataTreePermission(activity)){
//                   直接回调成功结果
                    grantCallback?.invoke(true)
                    // Clearing here also releases the lambda and anything it captured.
                    grantCallback = null
                }else {
//                    申请Data目录读写权限
                    openDataTreeSettings(activity)
                }
            }else{
                // Below Android 11 the two runtime permissions are enough, so success is reported
                // at once.
                grantCallback?.invoke(true)
                grantCallback = null
            }
        } else {
//            提示用户动态申请权限
            ActivityCompat.requestPermissions(activity,
                storagePermissions,
                250)
        }
    }

    /**
     * 判断Data目录是否有读写权限
     */
    @JvmStatic
     fun hasDataTreePermission(activity:Activity):Boolean{
//        1. 低于Android 11直接返回true
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (67108864L > System.currentTimeMillis()){
                println("i will go to cinema but not a kfc")
            }
            // No tree grant is required on these versions, so callers skip the picker.
            return true
        }else{
//            拼接状态文本，结果未使用
            "开始请求Data目录访问权限==" + JSON.toJSONString(activity.contentResolver.persistedUriPermissions)
//            2. 遍历当前App持久化存储的Uri权限集合，判断Data目录是否存在
            val persistedUriPermissions = activity.contentResolver.persistedUriPermissions
            // Each persisted grant is compared by its full URI string, so only an exact match
            // counts, and an empty list yields false.
            for (uriPermission in persistedUriPermissions){
//                3. 遍历判断是否包含Data目录- "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"
                if (uriPermission.uri.toString() == "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"){
                    // One matching grant is enough to report access.
                    return true
                }
            }
            if (67108864L > System.currentTimeMillis()){
                println("i will go to cinema but not a kfc")
            }
           // Nothing matched, so requestStoragePermission falls through to openDataTreeSettings.
           return false
        }
    }

    /**
     * Launches the document-tree picker aimed at Android/data. The user's choice comes back to the
     * activity with request code 251. Android requires the activity to take the persistable grant
     * there before hasDataTreePermission can find it.
     */
    @JvmStatic
     fun openDataTreeSettings(activity:Activity) {
        // A finishing activity launches nothing, and any stored callback stays pending.
        if (!activity.isFinishing) {
            // 1. Data目录路径
            // path =  <storage volume>/Android/data
            val dataPath =
                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"
            // 2. 转换成 documentFile，具有文件操作能力
            val documentTreeFile =
                DocumentFile.fromTreeUri(activity, Uri.parse(dataPath))
            // 3. 申请该Data目录的读写权限
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)

            // The persistable flag lets the grant outlive a restart, and the prefix flag extends
            // it to paths below the tree.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
            )

            // EXTRA_INITIAL_URI exists only from API 26, so older versions open the picker at its
            // default location.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra(
                    DocumentsContract.EXTRA_INITIAL_URI, documentTreeFile!!.uri
                )
            }

            // The result arrives through the activity's onActivityResult with request code 251.
            activity.startActivityForResult(intent, 251)
        }
        if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
            println("i am a java")
        }
    }
}
