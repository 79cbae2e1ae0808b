package media.mp4.box;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Edit list box ('elst'): an entry count, then for each entry a 32-bit segment
 * duration, a 32-bit media time and the media rate as 16.16 fixed point.
 */
public class EditListBox extends FullBox {
	private List<EditEntry> editList;

	public EditListBox(BoxHeader bh) {
		super(bh);
	}

	@Override
	protected void writeContent(ByteBuffer bb) {
		// Version and flags precede the entry count.
		super.writeContent(bb);
		int entryCount = editList.size();
		bb.putInt(entryCount);
		for (EditEntry editEntry : editList) {
			// Casting keeps only the low 32 bits of each long value.
			bb.putInt((int) editEntry.segmentDuration());
			bb.putInt((int) editEntry.mediaTime());
			// Rate goes out as 16.16 fixed point: 1.0 becomes 65536, 0.5 becomes 32768, and
			// fractions below 1/65536 are dropped.
			bb.putInt((int) (editEntry.mediaRate() * 65536.0F));
		}
	}

	@Override
	protected void appendDetails(StringBuilder sb) {
		super.appendDetails(sb);
		sb.append(": ");
		BoxStringUtil.appendEntries(this, sb, "edits");
	}

	public EditListBox() {
		this(new BoxHeader(getBoxType()));
	}

	public EditListBox(List<EditEntry> editList) {
		this();
		this.editList = editList;
	}

	public static String getBoxType() {
		return "elst";
	}
}
