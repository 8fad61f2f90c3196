-- The bundled poem database: the build turns this file into assets/data.db.
-- All texts are sample texts written for this app.
create table datamodel (id integer primary key, title text, content text, type text, chaodai text,
                        shangxi text, yiwen text, zhushi text, zuozhe text);
create table imagemodel (id integer primary key, smallpicture text);

insert into datamodel values (1, '山行晓望', '<p>晨雾轻笼远山青，<br>溪声一路伴人行。<br>松间忽见炊烟起，<br>知是山家早起耕。</p><img src="file:///android_asset/pic/p2.png" style="width:40px">', '唐诗', '唐代',
  '<p>赏析：前两句写景，后两句由烟知人，动静相生。</p>', '<p>译文：清晨薄雾笼着青山，溪水声一路陪着行人。</p>', '<p>注释：<a href="http://dict.example/x">晓望</a>，清晨远望。</p>', '林远');
insert into datamodel values (2, '江楼夜月', '<p>江楼独倚夜初凉，<br>月照寒波万点光。<br><img src="file:///android_asset/pic/p1.png" style="width:40px"></p>', '唐诗', '唐代',
  '<p>赏析：以月光写江波，清冷开阔。</p>', '<p>译文：独自倚着江楼，夜色刚凉，月光照着江波。</p>', '<p>注释：寒波，清冷的水波。</p>', '周明');
insert into datamodel values (3, '田家四时', '<p>春种一畦豆，<br>秋收满仓粮。</p>', '古诗', '汉代',
  '<p>赏析：语言朴素，写农家的辛劳与满足。</p>', '<p>译文：春天种下一畦豆子，秋天收得满仓粮食。</p>', '<p>注释：畦，田间划分的小区。</p>', '佚名');
insert into datamodel values (4, '古道行', '<p>古道西风里，<br>行人问远程。</p>', '古诗', '魏晋',
  '<p>赏析：寥寥数语，写尽旅途的苍茫。</p>', '<p>译文：古老的道路上吹着西风，行人打听着远方的路。</p>', '<p>注释：远程，远方的路途。</p>', '王素');
insert into datamodel values (5, '小重山·春晴', '<p>雨后新晴柳色匀，<br>画桥流水处，见游人。</p>', '宋词', '宋代',
  '<p>赏析：上片写景明丽，下片寓情于景。</p>', '<p>译文：雨后初晴，柳色均匀，画桥流水边可见游人。</p>', '<p>注释：小重山，词牌名。</p>', '陈安');
insert into datamodel values (6, '浣溪沙·秋思', '<p>一夜西风落叶黄，<br>小窗灯影伴更长。</p>', '宋词', '宋代',
  '<p>赏析：以落叶、灯影写秋夜之长。</p>', '<p>译文：一夜西风吹黄了落叶，小窗前灯影陪着漫长的夜。</p>', '<p>注释：浣溪沙，词牌名。</p>', '李静');

insert into imagemodel values (1, 'file:///android_asset/pic/p1.png');
insert into imagemodel values (2, 'file:///android_asset/pic/p2.png');
insert into imagemodel values (3, 'file:///android_asset/pic/p3.png');
