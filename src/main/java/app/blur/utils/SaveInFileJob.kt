package app.blur.utils

import android.graphics.Bitmap
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Save a Bitmap as a PNG file into provided location.
 * @param bitmap Bitmap to be saved
 * @param location Path of image to be saved
 * @param saveResult receives progress, success and failure results on the main thread
 */
suspend fun FileSaver.saveInFileJob(
    bitmap: Bitmap,
    location: String,
    saveResult: (FileSaver.SaveResult) -> Unit,
) {
    withContext(Dispatchers.IO) {
        try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            // The whole PNG is encoded into memory first so its total size is known for the
            // progress percentage; PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            val imageInByte = byteArrayOutputStream.toByteArray()
            val inputStream = ByteArrayInputStream(imageInByte)
            val out = FileOutputStream(location)
            try {
                val buff = ByteArray(1024)
                var len: Int
                var total = 0
                //copy the PNG bytes into the file in 1 KB chunks, reporting progress
                while (inputStream.read(buff).also { len = it } > 0) {
                    out.write(buff, 0, len)
                    total += len
                    // Float division keeps early chunks from truncating to 0; a 2560-byte PNG
                    // reports 40, 80 and 100.
                    val progress = (total.toFloat() / imageInByte.size * 100).roundToInt()

                    //short pause between chunks
                    delay(3)
                    // Progress is delivered once per 1 KB chunk, on the main thread.
                    withContext(Dispatchers.Main) {
                        saveResult.invoke(FileSaver.SaveResult.Progress(progress))
                    }
                }
            } catch (e: Exception) {
                // A failed write must reach the outer catch, which reports Failure.
                throw e
            }

            inputStream.close()
            out.close()
            out.flush()

            withContext(Dispatchers.Main) {
                saveResult.invoke(FileSaver.SaveResult.Success(location))
            }

            saveBitmap(bitmap, location)

        } catch (e: IOException) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                // A null exception message arrives as the string "null".
                saveResult.invoke(FileSaver.SaveResult.Failure(e.message.toString()))
            }
        }
    }
}
