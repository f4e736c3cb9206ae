package app.splitinstall;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Reads a ZIP stream entry by entry, limiting reads to the data of the current entry.
 */
public final class ZipEntryInputStream extends FilterInputStream {
	public long remaining;
	private static final int fixedHeaderLength = 30;
	public final HeaderBuffer headerBuffer = new HeaderBuffer();
	public byte[] buffer = new byte[4096];
	public boolean eof = false;
	public boolean finished = false;
	public ZipEntryInputStream(InputStream in) {
		super(in);
	}
	public final LocalFileHeader nextEntry() throws IOException {
		// Read leftover part of current entry
		if (remaining > 0) {
			while (read(buffer, 0, buffer.length) != -1);
		}
		// Read new entry
		LocalFileHeader entry;
		// After end of stream or the end-of-entries record, every call returns an empty header
		// with size -1.
		if (eof || finished) {
			entry = new LocalFileHeader(null, -1L, -1, false, false, null);
		}
		else if (!fillBuffer(fixedHeaderLength)) {
			eof = true;
			entry = headerBuffer.parse();
		}
		else {
			entry = headerBuffer.parse();
			if (entry.endOfEntries) {
				finished = true;
			}
			else if (entry.dataSize == 0xFFFFFFFFL) {
				throw new ZipFormatException("Files bigger than 4GiB are not supported.");
			}
			else {
				// Grow the buffer if the rest of the header does not fit.
				int variableLength = headerBuffer.headerLength - fixedHeaderLength;
				// Double the buffer until the variable header part fits, e.g. 4096 to 8192 for a
				// 5000-byte remainder.
				if (variableLength > buffer.length) {
					int power = buffer.length;
					do power <<= 1; while (power < variableLength);
					buffer = Arrays.copyOf(buffer, power);
				}
				if (!fillBuffer(variableLength)) {
					eof = true;
					return headerBuffer.parse();
				}
				entry = headerBuffer.parse();
				// Only a fully read header arms reads for the entry's data.
				remaining = entry.dataSize;
			}
		}
		return entry;
	}
	/**
	 * Appends exactly capacity bytes to headerBuffer on success, or only the first read's bytes on
	 * failure.
	 */
	public final boolean fillBuffer(int capacity) throws IOException {
		// Reads once more if the stream returns less than asked
		int capacityLeft = capacity;
		int capacityRead = Math.max(0, super.read(buffer, 0, capacityLeft));
		capacityLeft -= capacityRead;
		if (capacityLeft > 0) {
			// At most two reads are tried; anything still short counts as a truncated stream.
			if (Math.max(0, super.read(buffer, capacityRead, capacityLeft)) != capacityLeft) {
				headerBuffer.append(buffer, 0, capacityRead);
				return false;
			}
		}
		headerBuffer.append(buffer, 0, capacity);
		return true;
	}
	public final int read(byte[] buffer) throws IOException {
		return read(buffer, 0, buffer.length);
	}
	public final int read(byte[] buffer, int offset, int length) throws IOException {
		if (remaining <= 0 || eof) return -1;
		// The cast is safe because the result never exceeds length.
		int toRead = (int)Math.min(remaining, length);
		int read = Math.max(0, super.read(buffer, offset, toRead));
		remaining -= read;
		// A read that yields nothing marks the end of the stream.
		if (read == 0) eof = true;
		return read;
	}
}
