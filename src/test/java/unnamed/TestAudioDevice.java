/*
 * Supplies Java Sound, through the MixerProvider service interface, with one mixer whose output
 * lines accept audio and throw it away at real-time pace. getMixerInfo advertises the single INFO,
 * and getMixer returns the shared Device whatever is asked for. Device creates a fresh Output on
 * every getLine call and remembers each one, so a test can later count the open lines. Output
 * keeps only a frame count, from which its positions are computed, and sleeps in write for as long
 * as those frames would take to play.
 */
package unnamed;

import java.util.Vector;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Control;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.spi.MixerProvider;

/**
 * A stand-in sound device for the tests only: the test machine has no sound card, so the host's
 * MIDI player (Java Sound's synthesizer) finds no output line and never runs. This mixer, found by
 * Java Sound through META-INF/services in the test resources, offers output lines that discard
 * the audio, so the host's real MIDI player runs. Its lines, open or not, are listed by name
 * "test device" through AudioSystem.
 */
public final class TestAudioDevice extends MixerProvider {
    /**
     * The empty anonymous subclass is needed because Mixer.Info's constructor is protected;
     * SoundTest looks the mixer up with this same object.
     */
    static final Mixer.Info INFO = new Mixer.Info("test device", "test", "discards the audio", "1") {
    };
    /**
     * Static, so every provider instance Java Sound creates hands out the same device and the same
     * list of lines.
     */
    private static final Device DEVICE = new Device();

    public Mixer.Info[] getMixerInfo() {
        return new Mixer.Info[] {INFO};
    }

    /**
     * Ignores its argument and returns the same device for any info.
     */
    public Mixer getMixer(Mixer.Info info) {
        return DEVICE;
    }

    /**
     * getSourceLines() lists every line opened so far, closed or not.
     */
    static final class Device implements Mixer {
        /**
         * The only line kind offered: 44100 Hz, 16-bit, stereo, signed little-endian PCM, so each
         * frame is 4 bytes.
         */
        private final DataLine.Info lineInfo = new DataLine.Info(SourceDataLine.class, new AudioFormat(44100, 16, 2, true, false));
        /**
         * Every Output ever created by getLine; entries are never removed, and both getLine and
         * getSourceLines hold the device's lock while using it.
         */
        private final Vector lines = new Vector();

        public Mixer.Info getMixerInfo() { return INFO; }
        public Line.Info[] getSourceLineInfo() { return new Line.Info[] {lineInfo}; }
        public Line.Info[] getTargetLineInfo() { return new Line.Info[0]; }
        /**
         * An info matching the one line kind gets it back; any other gets an empty array.
         */
        public Line.Info[] getSourceLineInfo(Line.Info info) { return lineInfo.matches(info) ? getSourceLineInfo() : getTargetLineInfo(); }
        public Line.Info[] getTargetLineInfo(Line.Info info) { return getTargetLineInfo(); }
        public boolean isLineSupported(Line.Info info) { return lineInfo.matches(info); }
        /**
         * Creates and records a new line on every call, whatever the info asks for.
         */
        public synchronized Line getLine(Line.Info info) {
            Output line = new Output(lineInfo);
            lines.add(line);
            return line;
        }
        public int getMaxLines(Line.Info info) { return AudioSystem.NOT_SPECIFIED; }
        public synchronized Line[] getSourceLines() { return (Line[]) lines.toArray(new Line[0]); }
        public Line[] getTargetLines() { return new Line[0]; }
        public void synchronize(Line[] lines, boolean maintainSync) { }
        public void unsynchronize(Line[] lines) { }
        public boolean isSynchronizationSupported(Line[] lines, boolean maintainSync) { return false; }
        public Line.Info getLineInfo() { return new Line.Info(Mixer.class); }
        public void open() { }
        public void close() { }
        /**
         * Reports itself always open, while open and close do nothing, so callers may use the
         * mixer without opening it.
         */
        public boolean isOpen() { return true; }
        public Control[] getControls() { return new Control[0]; }
        public boolean isControlSupported(Control.Type type) { return false; }
        public Control getControl(Control.Type type) { throw new IllegalArgumentException(String.valueOf(type)); }
        public void addLineListener(LineListener listener) { }
        public void removeLineListener(LineListener listener) { }
    }

    /**
     * Takes the audio at the speed a card would and drops it.
     */
    static final class Output implements SourceDataLine {
        private final DataLine.Info info;
        private AudioFormat format;
        private int bufferSize;
        private boolean open, running;
        private long frames;

        Output(DataLine.Info info) { this.info = info; }

        public void open(AudioFormat format, int bufferSize) { this.format = format; this.bufferSize = bufferSize; open = true; }
        /**
         * The default buffer of 4 * 4410 = 17640 bytes is 4410 four-byte frames, a tenth of a
         * second at 44100 Hz.
         */
        public void open(AudioFormat format) { open(format, 4 * 4410); }
        public void open() { open(info.getFormats()[0]); }
        /**
         * Paces the caller like a card would: len 17640 with 4-byte frames counts 4410 frames and
         * sleeps 4410 * 1000 / 44100 = 100 ms. The format set by open is needed here, and the full
         * len is reported as written.
         */
        public int write(byte[] b, int off, int len) {
            int count = len / format.getFrameSize();
            frames += count;
            try {
                Thread.sleep(count * 1000L / (long) format.getFrameRate());
            } catch (InterruptedException e) {
            }
            return len;
        }
        public void drain() { }
        public void flush() { }
        public void start() { running = true; }
        public void stop() { running = false; }
        public boolean isRunning() { return running; }
        public boolean isActive() { return running; }
        /**
         * Falls back to the advertised format before open, so the position methods also work on an
         * unopened line.
         */
        public AudioFormat getFormat() { return format != null ? format : info.getFormats()[0]; }
        public int getBufferSize() { return bufferSize; }
        /**
         * Reports the whole buffer as free, so writers never wait; pacing comes only from the
         * sleep in write.
         */
        public int available() { return bufferSize; }
        public int getFramePosition() { return (int) frames; }
        public long getLongFramePosition() { return frames; }
        /**
         * Converts the frame count to microseconds: 44100 frames at 44100 Hz give 1000000.
         */
        public long getMicrosecondPosition() { return (long) (frames * 1000000L / getFormat().getFrameRate()); }
        public float getLevel() { return AudioSystem.NOT_SPECIFIED; }
        public Line.Info getLineInfo() { return info; }
        /**
         * Keeps the frame count and format, and the device still lists the line after it is
         * closed.
         */
        public void close() { open = false; running = false; }
        public boolean isOpen() { return open; }
        public Control[] getControls() { return new Control[0]; }
        public boolean isControlSupported(Control.Type type) { return false; }
        public Control getControl(Control.Type type) { throw new IllegalArgumentException(String.valueOf(type)); }
        public void addLineListener(LineListener listener) { }
        public void removeLineListener(LineListener listener) { }
    }
}
