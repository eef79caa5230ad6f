/*
 * Stand-in for the notice server that com.netease.ntunisdk.base.Notice asks, which can't be had
 * here. It serves one notice file, JSON with type, title and context stored as GB2312, at the path
 * Notice asks for, as text/plain without a charset, on 127.0.0.1. The file is read on each request.
 *
 * Start: java -cp stubs/notice-server/target/classes stubs.notice.NoticeServer <port> <notice file>
 */
package stubs.notice;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class NoticeServer {
	public static final String PATH = "/cps/getgg.xx";

	private final HttpServer server;

	/** Serves noticeFile on 127.0.0.1:port; port 0 takes a free port. */
	public NoticeServer(int port, Path noticeFile) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(PATH, exchange -> {
			byte[] body = Files.readAllBytes(noticeFile);
			exchange.getResponseHeaders().set("Content-Type", "text/plain");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		NoticeServer server = new NoticeServer(Integer.parseInt(args[0]), Paths.get(args[1]));
		System.out.println("notice server on 127.0.0.1:" + server.getPort() + PATH + " serving " + args[1]);
	}
}
