package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Date;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

/**
 * An SMS connection for the tests only: install() puts it in the emulator's Connector for the
 * "sms" scheme, so RequestQueue's Connector.open gets it, and hands SmsListener a listening one as
 * startApp does on a phone. It keeps what is sent and delivers a reply only when a test calls
 * reply(). uninstall() gives the scheme back to the host, whose SMS yields no connection.
 */
public final class TestSmsConnection implements MessageConnection, TextMessage {
    /** "address body" of each message sent. */
    static final Vector sent = new Vector();

    private static MessageListener listener;

    private static TestSmsConnection listening;

    private static Object delegate;

    private String address;

    private String text;

    /**
     * The Connector's scheme table is in the host's class loader, not in the MIDlet's copy of the
     * emulator that a test sees, so it is reached by name through the Connector's loader.
     */
    static void install() throws Exception {
        final Class type = Class.forName("org.microemu.microedition.io.ConnectorDelegate", true, Connector.class.getClassLoader());
        delegate = Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getName().equals("open")) {
                    TestSmsConnection connection = new TestSmsConnection();
                    connection.address = (String) args[0];
                    return connection;
                }
                return method.getName().equals("equals") ? Boolean.valueOf(proxy == args[0]) : method.getName().equals("hashCode") ? (Object) Integer.valueOf(1) : null;
            }
        });
        factory("registerGCF");
        sent.removeAllElements();
        listening = (TestSmsConnection) Connector.open("sms://:8031");
        SmsListener.register(listening);
    }

    static void uninstall() throws Exception {
        if (delegate != null) {
            factory("unregistedGCF");
        }
    }

    private static void factory(String method) throws Exception {
        Class.forName("org.microemu.microedition.ImplFactory", true, Connector.class.getClassLoader())
                .getMethod(method, new Class[] {String.class, Object.class}).invoke(null, new Object[] {"sms", delegate});
    }

    /**
     * The server's answer: the listening connection holds it for receive(), and the listener is
     * told.
     */
    static void reply(String text) {
        listening.text = text;
        listener.notifyIncomingMessage(listening);
    }

    public Message newMessage(String type) {
        return newMessage(type, address);
    }

    public Message newMessage(String type, String address) {
        TestSmsConnection message = new TestSmsConnection();
        message.address = address;
        return message;
    }

    public int numberOfSegments(Message message) {
        return 1;
    }

    public Message receive() {
        TestSmsConnection message = new TestSmsConnection();
        message.address = "sms://8031";
        message.text = text;
        return message;
    }

    public void send(Message message) {
        sent.addElement(message.getAddress() + " " + ((TextMessage) message).getPayloadText());
    }

    public void setMessageListener(MessageListener l) {
        listener = l;
    }

    public void close() {
    }

    public String getAddress() {
        return address;
    }

    public Date getTimestamp() {
        return new Date();
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPayloadText() {
        return text;
    }

    public void setPayloadText(String text) {
        this.text = text;
    }
}
