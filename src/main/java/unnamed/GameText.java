/*
 * Holds the game's display text as static string tables that other code reads directly; there are
 * no methods. Most single-purpose labels are two-element arrays with Vietnamese at index 0 and
 * English at index 1, so one language index picks the matching column across all the paired
 * tables. Larger tables hold per-item, per-fish and per-mission text, some of it Vietnamese only.
 * Mission strings carry {s} and {i} placeholders and '@' line markers for the code that displays
 * them. Everything is set during class initialization. Only the backLabel and selectedIndex
 * references can be reassigned later, but the elements of every array stay writable.
 */
package unnamed;

/**
 * Declared final so it cannot be subclassed; every member is static, so callers use the class name
 * rather than an instance.
 */
public final class GameText {

	/**
	 * Language pair, which every two-element label below follows: element 0 is the Vietnamese text
	 * and element 1 the English text.
	 */
	public static final String[] startLabel = { "Bắt đầu", "Start" };
	/**
	 * Unlike its neighbours this field is not final, so any code can swap in a different array at
	 * runtime. Its English slot holds a single space rather than a word.
	 */
	public static String[] backLabel = { "Trở về", " " };
	public static final String[] aboutLabel = { "Thông tin", "About" };
	public static final String[] sendGameLabel = { "Tặng game", "Send game" };
	public static final String[] selectLabel = { "Chọn", "Select" };
	public static final String[] exitLabel = { "Thoát", "Exit" };
	/**
	 * The Vietnamese entry means "yes", so this pairs with noLabel as the answer to a yes/no
	 * prompt such as quitPrompt.
	 */
	public static final String[] okLabel = { "Có", "OK" };
	public static final String[] chatOlaLabel = { "Chat Ola", "Ola Chat" };
	public static final String[] noLabel = { "Không", "No" };
	public static final String[] moreGamesLabel = { "Game khác", "More Games" };
	public static final String[] olaMessengerLabel = { "Chat Ola", "Ola Messenger" };
	/**
	 * In the Vietnamese text '@' separates the bullet lines, each starting with "- ". The English
	 * text is one sentence with no '@'.
	 */
	public static final String[] chatDescription = { "- Phần mềm chat trên điện thoại di động với chi phí cực thấp.@- Kết nối Yahoo.@- Chia sẻ hình ảnh, video clip trực tiếp.@- Đọc báo Online.@- Tra từ điển tiếng anh trực tuyến.@- Tra bài hát Karaoke.@- Chơi game trực tuyến", "Chat on mobile and PC with instant messages, instant pictures, instant dictionary..." };
	public static final String[] noticeTitle = { "Chú ý", "Notice" };
	public static final String[] downloadLabel = { "Tải về", "Download" };
	/**
	 * Shares its Vietnamese text with backLabel, homeLabel and divedPlaceLabel, so these four
	 * differ only in their English wording.
	 */
	public static final String[] cancelLabel = { "Trở về", "Cancel" };
	public static final String[] continueLabel = { "Tiếp tục", "Continue" };
	public static final String[] helpLabel = { "Hướng dẫn", "Help" };
	public static final String[] highScoreLabel = { "Thành tích", "High Score" };
	public static final String[] quitPrompt = { "Bạn có muốn thoát khỏi trò chơi?", "Do you want to quit?" };
	public static final String[] smsNetworkErrorMessage = { "Mạng di động đang có vấn đề hoặc quá tải, vui lòng thử lại sau", "There'r some problem when transfering SMS, please try again later!" };
	/**
	 * A jagged table: each row starts with a heading, followed by one or more values. Row lengths
	 * are 2, 2, 2, 3 and 4, so code walking it must use each row's own length instead of assuming
	 * pairs.
	 */
	public final static String[][] creditsEntries = { { "Săn Ảnh v2.0", "2009 Example Studio" }, { "Chi tiết tại", "http://free.example" }, { "Kịch Bản Và Âm Thanh", "Trần Văn An" }, { "Lập Trình", "Phạm Minh Khoa", "Đỗ Bảo Long" }, { "Đồ Họa", "Lý Gia Hân", "Tô Ngọc Lan", "Mai Đức Tài" }, };

	/**
	 * Not a language pair: both entries are Vietnamese menu items, already numbered 1 and 2 in
	 * their text.
	 */
	public final static String[] galleryMenuItems = { "1. Ảnh đẹp ", "2. Album cá" };
	/**
	 * Has only a Vietnamese entry, so index 1 does not exist here and reading it throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final static String[] loadingLabel = { "Đọc dữ liệu..." };
	/**
	 * As with backLabel, the English slot is a single space, so an English display shows a blank
	 * rather than nothing.
	 */
	public final static String[] noItemsLabel = { "Chưa có", " " };
	public final static String[] errorTitle = { "Có lỗi", "Error" };
	public final static String[] newGameLabel = { "Chơi mới", "Newgame" };
	/**
	 * The Vietnamese prompt tells the player that the allowed number of plays is used up and to
	 * press the button labelled by okLabel to activate more.
	 */
	public final static String[] noMorePlaysMessage = { "Bạn đã chơi hết số lần cho phép. Bấm 'Có' để kích hoạt chơi tiếp.", "Newgame" };
	public final static String[] invalidSmsMessage = { "Tin sai cú pháp", "SMS data is invalid" };
	public final static String[] sendingSmsTitle = { "Đang gửi tin nhắn SMS", "Sending SMS" };
	/** "A game has started by server with reward:" */
	public static final String[] serverGameRewardMessage = { "Màn chơi được khởi động từ hệ thống, nếu bạn chiến thắng, phần thưởng của bạn sẽ là", "A game has started by server with reward:" };
	/**
	 * Vietnamese and English both report that the SMS was sent and a reply from the system is
	 * being awaited.
	 */
	public final static String[] smsSentWaitingMessage = { "Đã gửi tin thành công, đang chờ phản hồi từ hệ thống", "Sent SMS success, now waiting for reply form server" };
	public final static String[] confirmSentMessage = { "Đã gửi tin cập nhật kết quả thành công, sẽ có tin nhắn từ hệ thống gửi về cho bạn", "Confirm the result success, you will receive some SMS form server" };
	public final static String[] playOtherGameMessage = { "Bạn đã chiến thắng trò chơi. Bạn muốn thử các game khác không?", "Play Other Game" };
	/**
	 * Vietnamese only; like loadingLabel, it has no element 1.
	 */
	public final static String[] authorLabel = { "Tác giả" };
	public final static String[] detailLabel = { "Chi tiết", "Detail" };
	public final static String[] smsFailedMessage = { "Không thể gửi tin SMS.", "Can not send SMS" };
	/**
	 * Asks the player to accept a fee before diving at a location, phrased as a yes/no question.
	 * The English slot is an empty string.
	 */
	public final static String[] diveFeeMessage = { "Muốn lặn xuống địa điểm này bạn phải đóng phí bảo vệ sinh thái biển. Còn chờ gì nữa! Tham khảo giá tại http://free.example. Bạn có đồng ý lặn không?", "" };
	/**
	 * A five-entry Vietnamese list, not a language pair: dive areas, treasure map, shop, fish
	 * album and collected items, in that index order.
	 */
	public final static String[] collectionCategories = { "Khu vực lặn.", "Bản đồ kho báu.", "Cửa hàng.", "Album loài Cá.", "Vật phẩm sưu tập." };
	/**
	 * Vietnamese only, with a single element at index 0.
	 */
	public final static String[] replayPrompt = { "Bạn có muốn chơi lại từ đầu không?" };
	/**
	 * Asks whether the player has played the game before. yesLabel ("already") and notPlayedLabel
	 * ("not yet") are its two answers, and all three have empty English slots.
	 */
	public final static String[] playedPhotoPrompt = { "Bạn chơi Săn Ảnh chưa?", "" };
	public final static String[] yesLabel = { "Rồi", "" };
	public final static String[] notPlayedLabel = { "Chưa", "" };
	public final static String[] menuLabel = { "Menu", "Menu" };
	public final static String[] homeLabel = { "Trở về", "Home" };
	/**
	 * Vietnamese means "keep playing"; the English entry is empty.
	 */
	public final static String[] continuePlayLabel = { "Chơi tiếp", "" };
	public final static String[] divedPlaceLabel = { "Trở về", "Dived Place" };
	/**
	 * The only mutable int in the class; it is shared by every reader and starts at 0.
	 */
	public static int selectedIndex = 0;
	/**
	 * Six entries, parallel by index to itemNames. For example, index 1 is the antidote, usable
	 * three times, and index 2 is the predator repeller, two uses of 90 seconds each. The usage
	 * limits live only in this text, not in any value here.
	 */
	public static final String[] itemDescriptions = { // descriptionText of all items
	"Máy ảnh kỹ thuật số sẽ tăng tốc độ chụp ảnh lên 4 lần so với máy ảnh thông thường, giúp bạn tiết kiệm thời gian chờ giữa 2 lần chụp ảnh. Thiết bị chỉ được sử dụng 1 lần cho 1 màn chơi.",
	"Bạn sẽ gặp rắc rồi nếu bị trúng độc khi tìm vật phẩm trong các rương gỗ. Nhưng bạn đừng lo, với bình thuốc giải độc này, những chất độc đó trở nên vô nghĩa với bạn. Bình được sử dụng 3 lần",
	"Thiết bị phát sóng siêu âm giúp xua đuổi loài bạch tuộc và cá mập hung dữ. Với thiết bị này, bạn có thể thoải mái di chuyển mà không sợ bị chúng tấn công. Thiết bị chỉ được sử dụng 2 lần trong 2 màn chơi, mỗi lần 90 giây.",
	"Chân vịt siêu tốc sẽ giúp bạn di chuyển camera nhanh hơn trong lúc chụp ảnh. Thiết bị chỉ được sử dụng 2 lần trong 2 màn chơi, mỗi lần 90 giây.",
	"Thẻ nhân đôi số điểm của mỗi tấm hình chụp được. Thiết bị được sử dụng 2 lần trong 2 màn chơi, mỗi lần 60 giây",
	"Thiết bị giúp bạn chụp toàn cảnh vật tại khu vực đang bơi. Bạn có thể sử dụng để làm ảnh nền của điện thoại hoặc khoe trên Ola Me. Thiết bị được sử dụng 1 lần."
	};
	/**
	 * Same order and count as itemDescriptions, so itemNames[k] and itemDescriptions[k] describe
	 * the same item for k from 0 to 5.
	 */
	public static final String[] itemNames = { "Máy Ảnh Kỹ Thuật Số", "Thuốc giải độc", "Thiết Bị Chống Cá Dữ", "Chân Vịt Siêu Tốc", "Thẻ nhân đôi điểm", "Chụp ảnh nền" };
	/**
	 * Unlike the other Vietnamese entries, this one is written without diacritics.
	 */
	public final static String[] receiverNumberPrompt = { "Nhap so dien thoai nguoi nhan", "Enter receive number" };
	/**
	 * The message for a missing receiver phone number, paired with the prompt above.
	 */
	public final static String[] receiverNumberError = { "Bạn phải nhập vào số điện thoại người nhận!!", "You must enter receive number" };

	/**
	 * Thirty-six Vietnamese species names, indices 0 to 35. Index 0 is the octopus and index 25
	 * the shark, which are the two animals the predator repeller item drives away.
	 */
	public final static String[] fishNames = { "Bạch Tuộc", "Cá Lưỡi Liềm Ma-rốc", "Cá Khoang Cổ Sọc Trắng", "Cá Thiên Thần", "Cá Kẽm Bông", "Cá Bướm Vàng", "Cá Nắp Lửa", "Cá Hề", "Cá Nữ Hoàng", "Bướm Hắc Bạch", "Cá Da Báo", "Cá Đuôi Kiếm Phấn Xanh", "Cá Chim", "Cá Đuôi Kiếm Khảm Ngọc", "Cá Bướm Tam Sắc", "Cá Dứa Vàng", "Cá Đuôi Kiếm Hắc Đế", "Cá ngựa", "Rùa Biển", "Cá Mực", "Cá Dĩa Vàng", "Cá Dĩa Cam", "Cá Nóc", "Cá Hắc Đạo", "Cá Chuồn Chuồn Đuôi Vàng", "Cá mập", "Cá Hề Vây Xanh", "Cá Nắp Hộp Vàng", "Cá Ưng Lửa", "Cá Kiếm Xanh", "Cá Mú Lửa Vân Xanh", "Cá Lon Mây Đốm", "Cá Quỷ Lửa", "Cá Thiên Thần Tướng", "Cá Lia Thia Biển", "Cá Đĩa Hồng" };

	/**
	 * Nineteen missions, indices 0 to 18, each a row of exactly five strings: story intro, task
	 * heading, numbered task list, success message and failure message. '@' starts a new line, and
	 * the task lists begin with '@' so their numbered items follow the heading on fresh lines.
	 * Each {s} marks a value to fill in, such as a species name, photo count or score. The {i}
	 * that follows a species {s} in intros and headings marks an accompanying slot on its own
	 * line. Mission 9 has two species pairs and three {s} counts in its task list, so fillers must
	 * supply as many values as the chosen row's placeholders.
	 */
	public static final String[][] missionTexts = {
			{ // 0
					"Trước khi săn tìm kho báu bạn phải rèn luyện kỹ năng của mình cho thật tốt:",
					  "Nhiệm vụ: ",
					  "@1. Hãy chụp mỗi loài cá sống ở vùng này ít nhất {s} tấm hình.@2. Mở được {s} rương đồ.",
					  "Tốt lắm! Kỹ năng của bạn rất khá.",
					  "Hmm...bạn cần phải tập luyện nhiều hơn." },											
			{
					// 1
					  "Loài {s}@{i}@đã xuất hiện. Đây là thời điểm hiếm có, hãy:",
					  "Tìm loài {s}@{i}@ và",
					  "@1. Chụp {s} tấm hình về loài cá này.@2. đạt ít nhất {s} điểm.",
					  "Tuyệt! Bạn đã có mảnh bản đồ đầu tiên.",
					  "Nhiệm vụ thất bại! Hãy cố gắng thử lại."
			},
			{
					// 2
					  "Dòng hải lưu ở khu vực này đã đổi chiều, chắc chắn loài {s}@{i}@sẽ theo dòng hải lưu trở về đây. Bạn cần:",
					  "Tìm loài {s}@{i}@ và",
					  "@1. Chụp ít nhất {s} tấm hình về loài cá này.@2. đạt ít nhất {s} điểm.",
					  "Tốt Lắm! Bạn đã hoàn thành nhiệm vụ.",
					  "Hãy thử lại, bạn sẽ làm được mà."
			},
			{
					// 3
					  "Khu vực này thường xuất hiện loài {s}@{i}",
					  "Tìm loài {s}@{i}@ và",
					  "@1. Hãy chụp {s} tấm hình chứa {s} loài cá, trong đó có xuất hiện loài cá trên.@2. đạt ít nhất {s} điểm.",
					  "Tuyệt !!Bạn đã có thêm mảnh bản đồ. Hãy đi gặp thuyền trưởng Minh Phúc. ",
					  "Đừng buồn, bạn còn thời gian mà. Hãy thử lại lần nữa."
			},
			{
					// 4
					  "Nếu vượt qua thử thách của thuyền trưởng Minh Phúc, ông ta sẽ đưa bạn đến Đảo Kim. Cố gắng:",
					  "Hãy:",
					  "@1. Đạt được {s} điểm.@2. Nhặt được {s} đồng tiền vàng.",
					  "Khá lắm!! Thuyền trưởng sẽ đưa bạn đến Đảo Kim.",
					  "Hãy cố gắng nữa nếu muốn đến Đảo Kim."
			},
			{
					// 5
					 "Với kinh nghiệm nhiều năm của người săn kho báu, loài {s}@{i}@sẽ xuất hiện quanh vùng này.",
					  "Tìm loài {s}@{i}@ và:",
					  "@1. Hãy cố gắng chụp ít nhất {s} tấm ảnh về loại cá này.@2. đạt {s} điểm.",
					  "Khá lắm, được 1 mảnh nữa rồi. Nhà nghiên cứu Hiên Viên đã từng đi khắp các vùng của Đảo Kim, hãy đi gặp ông ta để hỏi đường đi",
					  "Nhiệm vụ thất bại. Hãy thử lại lần nữa"
			},
			{ // 6
					  "Nhà nghiên cứu Hiên Viên đồng ý dẫn bạn đến các nơi trên Đảo Kim, nếu bạn giúp ông ta tìm loài {s}@{i}@hãy:",
					  "Tìm loài {s}@{i}@ và:",
					  "@1.Chụp {s} tấm hình có chứa {s} con cá, trong đó có xuất hiện loài cá trên.@2. đạt ít nhất {s} điểm.",
					  "Tốt quá! Hãy mau theo Hiên Viên.",
					  "Hãy cố gắng lên, nếu bạn muốn có thêm thông tin."
			},
			{ // 7
					  "Bạch Tần đã từng đến đây và ông đã phát hiện ra loài {s}@{i}@Hãy:",
					  "Tìm loài {s}@{i}@ và:",
					  "@1. Chụp {s} bức hình về cá này.@2. đạt {s} điểm.",
					  "Tuyệt!  Bạn đã có thêm 1 mảnh nữa, kho báu sắp là của bạn rồi.",
					  "Không được rồi! Hãy thử lại lần nữa."
			},
			{ // 8
					  "Muốn đến lặn ở Đảo Tháp, bạn phải:",
					  "Hãy:",
					  "@1. Đạt được {s} điểm.@2. Dâng cho chúa đảo {s} đồng vàng, và {s} thỏi cá vàng.",
					  "Tốt lắm! Mau theo ta qua Đảo Tháp.",
					  "Bạn chưa qua được Đảo Tháp. Hãy thử lại lần nữa."
			},
			{ // 9
					  "Chúa đảo đã cho phép lặn ở đây, hãy mau tìm loài {s}@{i}@ và {s}@{i}",
					  "tìm loài {s}@{i}@ và {s}@{i}",
					  "@1. Chụp mỗi loài {s} tấm hình.@2. Đạt ít nhất {s} điểm.@3. Kiếm được {s} thỏi cá vàng.",
					  "Tốt lắm, cứ như thế thì ta sẽ sớm kết thúc thôi.",
					  "Nhiệm vụ thất bại! Hãy thử lại lần nữa."
			},
			{ // 10
					  "Thanh Thanh - con gái cưng chúa đảo rất thích các tác phẩm của bạn, Cô ấy muốn săn ảnh với bạn ở Đảo Kim. Hãy cùng Thanh Thanh:",
					  "Hãy:",
					  "@1. chụp {s} tấm hình có chứa đồng thời {s} con cá.@2. đạt ít nhất {s} điểm.",
					  "Tốt lắm! Thanh Thanh sẽ đưa bạn đến vùng biển tiếp theo.",
					  "Nhiệm vụ thất bại! Hãy thử lại lần nữa."
			},
			{
					// 11
					  "Vùng biển này, Thanh Thanh đã gặp loài {s}@{i}@Nhưng nó bơi khá nhanh. Cô ấy rất muốn có ảnh của nó. Đây cũng là loài cá bạn cần tìm. Cố gắng:",
					  
					  "Tìm loài {s}@{i} và:",
					  "@1. Chụp {s} tấm hình có chứa {s} loài cá, trong đó có xuất hiện loài cá trên.@2. Đạt ít nhất {s} điểm.@3. Kiếm được {s} thỏi cá vàng.",
					  "Khá lắm! Bạn đã có mảnh bản đồ tiếp theo.",
					  "Đừng buồn, ta tin bạn sẽ vượt qua. Hãy thử lại lần nữa."
			},			
			{ // 12
					  "Đương kim vô địch săn ảnh Thi Thi sẽ tham dự lễ hội Săn Ảnh của đảo năm nay, đây là cơ hội để bạn gặp cô ấy. Để đăng ký tham gia bạn cần phải:",
					  "Hãy:",
					  "@1. Đạt ít nhất {s} điểm.@2. Kiếm được {s} đồng vàng và {s} thỏi cá vàng.",
					  "Bạn làm tốt lắm!",
					  "Đừng buồn, bạn vẫn có thể đăng ký lại. Hãy cố gắng!"
			},
			{ // 13
					  "Đêm qua có một nhóm người trong lễ hội bàn tán nơi xuất hiện loài {s}@{i}@Nhóm người này sẽ săn loài cá này và dâng cho chúa đảo. Bạn cần phải tìm loài cá này trước họ.",
					  "Tìm loài {s}@{i}",
					  "@1. Hãy chụp {s} bức hình về loài đó.@2. Đạt ít nhất {s} điểm.",
					  "Tuyệt lắm! Bản đồ sắp được hoàn thành.",
					  "Đừng buồn! Hãy cố gắng bạn sẽ thành công."
			},
			{ // 14
					  "Phá kỷ lục của Thi Thi là cả một thử thách đấy! Hy vọng cô ấy sẽ đưa bạn đến vùng biển tiếp theo như đã hứa. Cố gắng: .",
					  "Hãy:",
					  "@1. Chụp {s} tấm ảnh có chứa đồng thời {s} loài cá khác nhau.@2. Đạt ít nhất {s} điểm.",
					  "Bạn đã phá kỷ lục của Thi Thi.",
					  "Kỷ lục thật đáng nể phải không? Cố gắng lên, bạn sẽ làm được."
			},
			{ // 15
					  "Dòng chảy ở đây khá phức tạp. Hãy theo hướng dẫn của Thi Thi, cố gắng xuôi theo dòng bạn sẽ tìm được {s}@{i}",
					  "Tìm {s}@{i}",
					  "@1. Chụp {s} tấm hình có chứa {s} con cá này.@2. Cố gắng đạt ít nhất {s} điểm.",
					  "Tuyệt lắm! Bạn sắp tìm được hết các mảnh bản đồ rồi.",
					  "Nhiệm vụ thất bại! Hãy thử lại lần nữa!"
			},
			{ // 16
					  "Đường đến đảo Ngọc rất nguy hiểm. Phạm Minh - một người dân trong làng sẽ giúp bạn đến đó, nếu bạn mang về cho anh ta:",
					  "Nhiệm vụ:",
					  "@1. Ảnh chụp tất cả các loài cá trong vùng này, mỗi con {s} tấm.@2. Đạt ít nhất {s} điểm.@3. Tìm được {s} đồng vàng và {s} thỏi cá vàng.",
					  "Tốt lắm, hãy mau đi gặp già làng.",
					  "Nhiệm vụ thất bại, hãy thử lại lần sau."
			},
			{ // 17
					  "Phong cảnh đảo Ngọc thật hoang sơ và hiểm trở! Trước đây Bạch Tần đã từng đóng trại tạm ở đây. Những người dân trong làng rất yêu quí loài {s}@{i}@ và {s}@{i}@Trước khi đến đó hỏi đường, bạn cần phải: ",
					  "tìm {s}@{i}@{s}@{i}@Và hãy: ",
					  "@1. Chụp {s} tấm hình có đồng thời {s} con cá trên để tặng cho họ.@2. Đạt ít nhất {s} điểm.",
					  "Tốt lắm! Hãy mau theo chàng ngư dân đến vùng biển bí mật trên đảo.",
					  "Nhiệm vụ thất bại, hãy thử lại lần sau."
			},
			{ // 18
					  "Nơi đây hầu như không còn dấu tích về doanh trại của Bạch Tần. Nếu không có người chỉ đường sẽ rất khó đến được đây. Bí mật về kho báu sẽ mở ra nếu bạn tìm được loài {s}@{i}@",
					  "Tìm {s}@{i}@và:",
					  "@1. Hãy chụp {s} tấm hình về nó.@2. Đạt ít nhất {s} điểm.@3. Tìm {s} thỏi cá vàng.",
					  "Tốt lắm, tốt lắm! Kho báu sẽ sớm thuộc về bạn",
					  "Bạn đã đến rất gần với kho báu của chính mình. Hãy cố gắng!"
			} ,
			
	};	
	/**
	 * Declared after the large tables, but as a constant array its position has no effect on other
	 * fields.
	 */
	public static final String[] shopLabel = { "Cửa hàng", "Shop" };

	static {
		// texts that are built here but never used
		String[] diveRewardMessage = { "Hội bảo vệ sinh thái biển đã cho phép bạn được lặn. Giá trị kho báu mà bạn có thể nhận được là", "A game has started by server with reward:" };
		// Declared inside the static initializer, these arrays are local to the block and cannot
		// be reached once class initialization finishes.
		String[] sendResultPrompt = { "Bạn chơi thật tuyệt, vui lòng gửi tin nhắn cập nhật kết quả đến hệ thống để lấy", "Verry good, please send a confirm result SMS to get" };
		String[] congratulationTitle = { "Chúc mừng", "Congratulation" };
		(new String[1])[0] = "Thêm";
		(new String[1])[0] = "Số tiền bạn có: ";
		// The block runs once, after all the static field initializers above it, when GameText is
		// first initialized.
		String[] giftOfferMessage = { "Cơ hội nhận ngay các phần quà hấp dẫn. Thật đơn giản! . Bạn có đồng ý không?", "" };
	}
	
} // end of GameText
