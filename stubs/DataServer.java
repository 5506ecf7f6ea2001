/******************************************************************************
                                                           DataServer.java
//
// Description: A small stand-in for the maker's data server, which can't be
//   had. It serves the files of the stubs/ directory by the last segment of
//   the request path (a proxy request for
//   http://sydaza.example/data//las_standard_tools.xml gets
//   stubs/las_standard_tools.xml), 404 otherwise. The program and the tests
//   reach it through -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
//
// Run: java stubs/DataServer.java PORT
//
******************************************************************************/

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class DataServer {

  public static void main(String args[]) throws Exception {
    int iPort = (args.length > 0) ? Integer.parseInt(args[0]) : 8089;
    Path pDir = Files.isDirectory(Path.of("stubs")) ? Path.of("stubs") : Path.of(".");

    HttpServer pServer = HttpServer.create(new InetSocketAddress("127.0.0.1", iPort), 0);
    pServer.createContext("/", (HttpExchange pExchange) -> {
      String sPath = pExchange.getRequestURI().getPath();
      String sName = sPath.substring(sPath.lastIndexOf('/') + 1);
      Path pFile = pDir.resolve(sName);
      byte[] bytes = "not found\n".getBytes();
      int iStatus = 404;

      if (!sName.isEmpty() && !sName.startsWith(".") && Files.isRegularFile(pFile)) {
        bytes = Files.readAllBytes(pFile);
        iStatus = 200;
      }
      pExchange.sendResponseHeaders(iStatus, bytes.length);
      pExchange.getResponseBody().write(bytes);
      pExchange.close();
    });
    pServer.start();
    System.out.println("DataServer: serving " + pDir.toAbsolutePath() + " on 127.0.0.1:" + iPort);
  }
}
