package th.go.rd.wht.rdform.utils;

import org.apache.log4j.Logger;

/**
 * Sends the JVM's HTTP and HTTPS requests through the proxy in config/config.xml when ProxyEnable
 * is Y; otherwise leaves the JVM's settings as they are.
 */
public class ProxySetting {
	private static final Logger logger = Logger.getLogger(ProxySetting.class);

	public static void setUpProxy() {
		ResourcesFactory config = new ResourcesFactory("config/config.xml");
		if (!config.getProxyEnable().equalsIgnoreCase("Y")) {
			return;
		}
		System.setProperty("http.proxyHost", config.getProxyHost());
		System.setProperty("http.proxyPort", config.getProxyPort());
		System.setProperty("https.proxyHost", config.getProxyHost());
		System.setProperty("https.proxyPort", config.getProxyPort());
		logger.info("Proxy " + config.getProxyHost() + ":" + config.getProxyPort());
	}
}
