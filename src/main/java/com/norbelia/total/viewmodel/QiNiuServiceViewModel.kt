/*
 * Requests storage upload tokens and deletes stored files through the repository, and uploads
 * local files directly with a Qiniu UploadManager. Callers get a token from getQiniuToken first
 * and pass it to uploadFile, because the upload needs it. Upload progress and outcome are
 * published as localized text on uploadStatus. The caller's upload callback hears only of success.
 * One UploadManager, built once, serves every upload from this instance.
 */
package com.norbelia.total.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.norbelia.total.R
import com.norbelia.total.repository.AGFeedBackRepository
import com.norbelia.total.utils.LL
import com.norbelia.total.viewmodel.base.BaseNetAndroidViewModel
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import java.io.File
import javax.inject.Inject

class QiNiuServiceViewModel @Inject constructor(
    val mRepository: AGFeedBackRepository,
    val context: Application
) : BaseNetAndroidViewModel(context) {

    //上传状态
    private val _uploadStatus = MutableLiveData<String>()

    val uploadStatus = _uploadStatus

    private val TAG = QiNiuServiceViewModel::class.java.simpleName

    /**
     * Shared by all uploads: 90-second connect and response timeouts, HTTPS, resumable uploads run
     * as up to 30 concurrent tasks, pinned to FixedZone.zone0.
     */
    private val uploadManager = UploadManager(
        Configuration.Builder()
            .connectTimeout(90) // 链接超时
            .useHttps(true)               // 是否使用https上传域名
            .useConcurrentResumeUpload(true)
            .concurrentTaskCount(30)
            .responseTimeout(90) // 服务器响应超时
            .zone(FixedZone.zone0)        // 设置区域
            .build()
    )


    /**
     * 删除文件
     *
     * @param bucket 桶名称
     * @param key    文件名称
     * @param onFinish 完成回调
     */
    fun deleteFile(bucket: String, key: String, onFinish: () -> Unit) {
        // onFinish runs on success and on failure alike, so callers cannot learn the outcome from
        // it.
        launchNetRequest(
            request = { mRepository.deleteQiniuFile(bucket, key) },
            onSuccess = { onFinish() },
            onFail = { _, _ ->
                onFinish()
            }
        )
    }


    /**
     * 申请 文件上传的 七牛云Token
     *
     * @param bucketName 桶名称
     * @param onGetToken 七牛云 token
     */
    fun getQiniuToken(bucketName: String, onGetToken: (String) -> Unit) {
        // onGetToken is called only from onSuccess, with the uptoken field of the response data; a
        // failed request never reaches the caller's callback.
        launchNetRequest(
            request = { mRepository.getQiniuToken(bucketName) },
            onSuccess = { onGetToken(it.data.uptoken) },
        )
    }


    /**
     * 上传文件
     *
     * @param filePath  文件路径
     * @param qiNiuToken 七牛云 token
     * @param key  文件名称
     * @param onSuccess 上传成功
     */
    fun uploadFile(
        filePath: File,
        qiNiuToken: String,
        key: String? = null,
        onSuccess: (key: String) -> Unit,
    ) {

        // Set before put so observers see the uploading state before any progress text arrives.
        _uploadStatus.value = context.getString(R.string.uploading)
        // Progress arrives as a fraction and is multiplied by 100 and truncated by toInt, so 0.456
        // shows as 45%.
        uploadManager.put(
            filePath, key, qiNiuToken,
            { _key, info, _ ->
                // 上传结果
                if (info.isOK) {
                    _uploadStatus.value = context.getString(R.string.upload_success)
                    onSuccess(_key)
                } else {
                    // onSuccess is not called here; the failure shows only as status text carrying
                    // info.error and a log entry.
                    _uploadStatus.value = context.getString(R.string.upload_failed, info.error)
                    LL.e(TAG,"upload failed ${info.error}")
                }
            },
            UploadOptions(
                null, null, false,
                { _, percent ->
                    // 上传进度
                    _uploadStatus.value =
                        context.getString(R.string.upload_progress) + " " + (percent * 100).toInt() + "%"
                }, null
            )
        )
    }

}
