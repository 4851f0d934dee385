/*
 * Runs the shared DownloadService singleton against real HTTP in three cases. The first is a file
 * that the server has; the second is a URL it lacks; the third is a local socket that promises 100
 * bytes and sends 10. Each request returns an id at once, and the state stored under that id is
 * read back with getDownloadResult.
 */
package com.youku.tv.app.downloadcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pelvolia.cn.http.ServerStandIn;
import com.youku.tv.app.downloadcomponent.data.DownloadRequest;
import com.youku.tv.app.downloadcomponent.data.DownloadResult.DOWNLOAD_STATE;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

	private final DownloadService service = DownloadService.getInstance(); // BookApp has initialised it
	private File dir;

	@Before
	public void setUp() throws Exception {
		ServerStandIn.await();
		// Downloads are written under the application's cache directory.
		dir = RuntimeEnvironment.getApplication().getCacheDir();
	}

	@Test
	public void aRequestGetsAnIdItIsStoredAndFollowedUnder() throws Exception {
		File file = new File(dir, "cover.png");
		// The id and the name stored under it are available before any data arrives.
		final String id = service.request(new DownloadRequest("http://dataapi.example/cover/1.png", "cover", file));
		assertNotNull(id);
		assertEquals("cover", service.getDownloadResult(id).getmName());
		// until idles the main looper between checks, for up to 20 s.
		ServerStandIn.until("the download ends", () -> service.getDownloadResult(id).getmState() == DOWNLOAD_STATE.STATE_FINISHED);
		assertTrue(file.length() > 0);
	}

	@Test
	public void aFailedDownloadIsStoredAsErrorBeforeItsResultIsPosted() throws Exception {
		String id = service.request(new DownloadRequest("http://dataapi.example/missing.apk", "missing", new File(dir, "m.apk")));
		long end = System.currentTimeMillis() + 20000;
		// Waits only for the state to leave PENDING, for at most 20 s; the loop ends either way,
		// and the assertion below decides.
		while (service.getDownloadResult(id).getmState() == DOWNLOAD_STATE.STATE_PENDING && System.currentTimeMillis() < end) {
			Thread.sleep(50); // the main looper is not run: the process may end before onPostExecute
		}
		// Running init again on the same singleton reloads the states from storage, so the
		// assertion sees what was persisted.
		service.init(RuntimeEnvironment.getApplication()); // the next start checks the stored states
		assertEquals(DOWNLOAD_STATE.STATE_ERROR, service.getDownloadResult(id).getmState());
	}

	@Test
	public void aDownloadThatEndsBeforeItsLengthIsAnErrorNotFinished() throws Exception {
		// Port 0 picks any free port; the socket is bound to loopback, with a backlog of one for
		// the single expected connection.
		final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		new Thread(new Runnable() {
			public void run() {
				try (Socket s = server.accept()) {
					BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "US-ASCII"));
					// Reads request lines up to the empty line that ends the HTTP headers.
					while (!in.readLine().isEmpty()) {
					}
					// Declares a Content-Length of 100 but sends only 10 bytes; try-with-resources
					// then closes the socket, so the body ends short.
					s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n0123456789".getBytes("US-ASCII"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
		String url = "http://" + server.getInetAddress().getHostAddress() + ":" + server.getLocalPort() + "/update.apk";
		final String id = service.request(new DownloadRequest(url, "short", new File(dir, "short.apk")));
		// Waits for any final state rather than FINISHED, so a short download marked finished
		// fails the assertion below instead of timing out.
		ServerStandIn.until("the download ends", () -> service.getDownloadResult(id).getmState() != DOWNLOAD_STATE.STATE_PENDING
				&& service.getDownloadResult(id).getmState() != DOWNLOAD_STATE.STATE_DOWNLOADING);
		server.close();
		assertEquals(DOWNLOAD_STATE.STATE_ERROR, service.getDownloadResult(id).getmState());
	}
}
