/*
 * One form field, holding either a text value or a file Uri. appendTo writes it into a URL-encoded
 * request body.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;

/**
 * 表单的一项：名称和值，或要上传的文件。
 */
public final class ActionParam {
	public final String name, value;
	public final Uri file;

	public ActionParam(String name, String value, Uri file) {
		this.name = name;
		this.value = value;
		this.file = file;
	}

	/** 加到请求内容后（&名称=值）；文件以 Base64 发送，文件名在“名称Name”中。 */
	void appendTo(StringBuilder body, Context ctx) throws IOException {
		// A file takes precedence over a value. When both are null, the field adds nothing to the
		// body.
		if (file != null) {
			InputStream in = ctx.getContentResolver().openInputStream(file);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			in.close();
			// The whole file is read into memory first. Base64 with NO_WRAP avoids line breaks,
			// and the result is URL-encoded because +, / and = are reserved in form bodies. For
			// example, a field named "pic" adds "&pic=..." followed by "&picName=" and the Uri's
			// last path segment.
			body.append('&').append(name).append('=').append(URLEncoder.encode(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP), "UTF-8"));
			body.append('&').append(name).append("Name=").append(URLEncoder.encode(file.getLastPathSegment(), "UTF-8"));
		} else if (value != null) {
			// Each pair starts with &, so a body built from several fields begins with a leading
			// &.
			body.append('&').append(name).append('=').append(URLEncoder.encode(value, "UTF-8"));
		}
	}
}
